/*
 * Holds a fixed table of levels and unpacks one row at a time into the instance that current
 * points to. setLevel(n) clears the three vectors, refills them from row n and only then makes
 * this instance current; reset drops current to null. The getters return the vectors themselves,
 * so a later setLevel on the same instance changes what earlier callers hold.
 */
package level;

import java.util.Vector;

/**
 * The level table, and the level read from it that is being played (current).
 */
public final class LevelData {

    /**
     * Null after reset; otherwise the instance whose setLevel ran last.
     */
    public static LevelData current;

    /**
     * Per level: {start column}, {block columns}, then one {column, value, speed, stone} per
     * diamond in drop order. The board has columns 0 to 4.
     */
    private static final int[][][] LEVELS = {
        {{2}, {}, {2, 100, 2, 0}, {1, 100, 2, 0}, {3, 100, 2, 0}, {0, 100, 2, 0}, {4, 100, 2, 0}},
        {{2}, {}, {0, 100, 2, 0}, {4, 100, 2, 0}, {2, 200, 2, 0}, {1, 100, 2, 0}, {3, 100, 2, 0}, {2, 200, 2, 0}},
        {{2}, {}, {1, 100, 3, 0}, {2, 100, 3, 1}, {3, 200, 3, 0}, {0, 100, 3, 0}, {4, 200, 3, 0}, {2, 500, 3, 0}},
        {{1}, {4}, {0, 100, 3, 0}, {3, 200, 3, 0}, {1, 100, 3, 1}, {2, 200, 3, 0}, {4, 100, 3, 1}, {0, 500, 3, 0}},
        {{2}, {0}, {4, 100, 3, 0}, {1, 200, 3, 0}, {3, 100, 3, 1}, {2, 200, 3, 0}, {4, 200, 3, 0}, {1, 500, 3, 0}, {3, 100, 3, 0}},
        {{0}, {3}, {2, 100, 3, 0}, {0, 200, 3, 0}, {1, 100, 3, 1}, {4, 100, 3, 1}, {1, 200, 3, 0}, {2, 500, 3, 0}, {0, 100, 3, 0}},
        {{3}, {1}, {4, 200, 4, 0}, {2, 100, 4, 0}, {3, 200, 4, 1}, {0, 100, 4, 1}, {3, 200, 4, 0}, {4, 500, 4, 0}, {2, 200, 4, 0}},
        {{2}, {0, 4}, {1, 100, 4, 0}, {3, 200, 4, 0}, {2, 200, 4, 1}, {1, 200, 4, 0}, {3, 500, 4, 0}, {2, 100, 4, 0}, {1, 100, 4, 1}, {2, 200, 4, 0}},
        {{1}, {3}, {0, 200, 4, 0}, {2, 200, 4, 0}, {1, 100, 4, 1}, {4, 100, 4, 1}, {0, 500, 4, 0}, {2, 200, 4, 0}, {1, 200, 4, 0}, {0, 100, 4, 1}},
        {{3}, {0}, {4, 200, 4, 0}, {1, 200, 4, 0}, {2, 100, 4, 1}, {3, 500, 4, 0}, {2, 200, 4, 0}, {4, 100, 4, 1}, {1, 200, 4, 0}, {3, 200, 4, 0}},
        {{2}, {}, {0, 200, 5, 0}, {4, 200, 5, 0}, {2, 100, 5, 1}, {1, 200, 5, 0}, {3, 500, 5, 0}, {0, 100, 5, 1}, {4, 200, 5, 0}, {2, 500, 5, 0}},
        {{0}, {2}, {1, 200, 5, 0}, {0, 200, 5, 0}, {1, 100, 5, 1}, {3, 100, 5, 1}, {0, 500, 5, 0}, {1, 200, 5, 0}, {4, 100, 5, 1}, {0, 200, 5, 0}},
        {{4}, {1}, {3, 200, 5, 0}, {2, 500, 5, 0}, {4, 100, 5, 1}, {3, 200, 5, 0}, {0, 100, 5, 1}, {4, 200, 5, 0}, {2, 200, 5, 0}, {3, 500, 5, 0}},
        {{2}, {0, 4}, {3, 200, 6, 0}, {1, 200, 6, 0}, {2, 100, 6, 1}, {3, 500, 6, 0}, {1, 200, 6, 0}, {2, 200, 6, 0}, {3, 100, 6, 1}, {2, 500, 6, 0}},
        {{2}, {}, {0, 500, 6, 0}, {4, 500, 6, 0}, {2, 100, 6, 1}, {1, 200, 6, 0}, {3, 200, 6, 0}, {0, 100, 6, 1}, {4, 200, 6, 0}, {2, 500, 6, 0}, {1, 200, 6, 1}, {3, 500, 6, 0}}
    };

    private int start;
    private Vector blocks = new Vector();
    /**
     * Parallel with infos: element i is the column of item i, in drop order.
     */
    private Vector targets = new Vector();
    /**
     * One LevelInfo per item; for row {2, 100, 2, 0} this holds value 100, speed 2 and a false
     * stone flag.
     */
    private Vector infos = new Vector();

    public static int count() {
        return LEVELS.length;
    }

    /**
     * No level is current until setLevel runs.
     */
    public static void reset() {
        current = null;
    }

    /**
     * Fills this from level n of the table and makes it the current level.
     */
    public final void setLevel(int n) {
        // An n outside 0 to count() - 1 throws here, before any field is touched, so the instance
        // and current stay as they were.
        int[][] level = LEVELS[n];
        start = level[0][0];
        // Clearing first keeps a reused instance from piling the previous level's entries onto the
        // new ones.
        blocks.removeAllElements();
        targets.removeAllElements();
        infos.removeAllElements();
        for (int i = 0; i < level[1].length; i++) {
            blocks.addElement(new Integer(level[1][i]));
        }
        // Rows from index 2 on are items; only a stone value of exactly 1 sets the flag.
        for (int i = 2; i < level.length; i++) {
            targets.addElement(new Integer(level[i][0]));
            infos.addElement(new LevelInfo(level[i][1], level[i][2], level[i][3] == 1));
        }
        // Set last, so current never points at a half-filled level.
        current = this;
    }

    public final int getStart() {
        return start;
    }

    public final Vector getBlocks() {
        return blocks;
    }

    public final Vector getTargets() {
        return targets;
    }

    public final Vector getInfos() {
        return infos;
    }
}
