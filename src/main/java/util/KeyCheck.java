package util;

import com.garlevel.diamond.view.GameConfig;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

/**
 * Input checks on MIDP game actions, key codes and touch points, and the one-record stores that
 * hold the saved game.
 */
public final class KeyCheck {

    public static boolean isUp(int gameAction) {
        return gameAction == Canvas.UP;
    }

    public static boolean isDown(int gameAction) {
        return gameAction == Canvas.DOWN;
    }

    public static boolean isLeft(int gameAction) {
        return gameAction == Canvas.LEFT;
    }

    public static boolean isRight(int gameAction) {
        return gameAction == Canvas.RIGHT;
    }

    public static boolean isFire(int gameAction) {
        return gameAction == Canvas.FIRE;
    }

    /**
     * The left soft key.
     */
    public static boolean isLikeKey(int key) {
        return key == -6;
    }

    /**
     * The right soft key.
     */
    public static boolean isExitKey(int key) {
        return key == -7;
    }

    /**
     * A touch at or right of the right soft label.
     */
    public static boolean isBackKey(int x) {
        return x >= GameConfig.rightLabelX;
    }

    public static boolean isInside(int x, int y, int w, int h, int px, int py) {
        return px >= x && px < x + w && py >= y && py < y + h;
    }

    /**
     * Record 1 of the store called name, or null when there is none.
     */
    public static byte[] readRecord(String name) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(name, false);
            return rs.getRecord(1);
        } catch (Exception e) {
            return null;
        } finally {
            close(rs);
        }
    }

    /**
     * Stores data as record 1 of the store called name, creating both when needed.
     */
    public static void writeRecord(String name, byte[] data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(name, true);
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(rs);
        }
    }

    private static void close(RecordStore rs) {
        try {
            if (rs != null) {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
        }
    }
}
