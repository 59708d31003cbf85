package level;

/**
 * One falling item of a level: its score value, its speed in pixels a frame, and whether it is a
 * stone.
 */
public final class LevelInfo {

    private int value;
    private int speed;
    private boolean flagged;

    public LevelInfo(int value, int speed, boolean flagged) {
        this.value = value;
        this.speed = speed;
        this.flagged = flagged;
    }

    public final int getValue() {
        return value;
    }

    public final int getSpeed() {
        return speed;
    }

    public final boolean isFlagged() {
        return flagged;
    }
}
