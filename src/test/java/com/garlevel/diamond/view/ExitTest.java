/*
 * Starts the shared game, checks the MIDlet has a MicroEmulator context, then sends Down and Fire
 * on the title menu and expects that context gone.
 */
package com.garlevel.diamond.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitOnTheTitleMenuEndsTheMidlet() throws Exception {
        Game.start();
        assertNotNull(MIDletBridge.getMIDletContext(DiamondMidlet.midlet));
        Game.key(Canvas.DOWN);
        Game.key(Canvas.FIRE);
        assertNull(MIDletBridge.getMIDletContext(DiamondMidlet.midlet));
    }
}
