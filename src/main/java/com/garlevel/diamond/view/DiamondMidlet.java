package com.garlevel.diamond.view;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the game canvas the first time it is started.
 */
public final class DiamondMidlet extends MIDlet {

    public static DiamondMidlet midlet;

    protected final void startApp() {
        midlet = this;
        if (GameCanvas.getInstance() == null) {
            Display.getDisplay(this).setCurrent(new GameCanvas());
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }
}
