package com.garlevel.diamond.view;

/**
 * The stars won on one level, 0 to 3.
 */
public final class Bubble {

    private int count = 0;

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
