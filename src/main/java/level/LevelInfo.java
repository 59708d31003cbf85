package level;

/**
 * One falling item of a level: its score value, its speed in pixels a frame, and whether it is a
 * stone.
 */
public final class LevelInfo {

    private int value;
    private int speed;
    private boolean stone;

    public LevelInfo(int value, int speed, boolean stone) {
        this.value = value;
        this.speed = speed;
        this.stone = stone;
    }

    public final int getValue() {
        return value;
    }

    public final int getSpeed() {
        return speed;
    }

    public final boolean isStone() {
        return stone;
    }
}
