/*
 * Drives the game through its title and main menus with keys and taps through the Game helper,
 * checking the states, the title text and the sound setting.
 */
package com.garlevel.diamond.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MenuTest {

    @Test
    public void startShowsLogoThenSplashThenTitleMenu() throws Exception {
        Game.start();
        // Game.started records each state entered, so start must pass through states 0, 1 and 2 in
        // that order.
        assertEquals("[0, 1, 2]", Game.started.toString());
    }

    @Test
    public void titleMenuLeadsThroughLoadingToTheMainMenuRows() throws Exception {
        Game.start();
        GameCanvas.setGameState(2);
        Game.key(Canvas.FIRE);
        Game.waitFor(3);
        assertEquals("Loading...", GameCanvas.currentTitle);
        Game.key(Canvas.FIRE);
        Game.waitFor(5);

        // Up from Play wraps to Credits; Down from Credits wraps to Play.
        Game.key(Canvas.UP);
        Game.key(Canvas.FIRE);
        Game.waitFor(10);
        Game.canvas.keyPressed(-6);
        Game.waitFor(5);
        Game.key(Canvas.DOWN);
        Game.key(Canvas.FIRE);
        Game.waitFor(8);
    }

    @Test
    public void softKeysAndTapsOnLabelsAndRows() throws Exception {
        Game.toMainMenu();
        // A tap on the bottom row of the main menu, Credits.
        Game.canvas.pointerPressed(GameConfig.screenWidth >> 1, GameConfig.screenHeight - GameConfig.capImage.getImage().getHeight() - 10);
        Game.waitFor(10);
        // The right soft key is onBack(1), which the credits ignore; the left one goes back.
        Game.canvas.keyPressed(-7);
        // The state staying at 10 shows that the right soft key left the credits open.
        assertEquals(10, GameCanvas.getGameState());
        Game.canvas.keyPressed(-6);
        Game.waitFor(5);

        GameCanvas.setGameState(8);
        Game.canvas.pointerPressed(GameConfig.leftLabelX + 2, GameConfig.labelY + 2);
        Game.waitFor(5);
    }

    @Test
    public void soundRowMutesAndUnmutesTheMusic() throws Exception {
        Game.toMainMenu();
        Game.key(Canvas.DOWN);
        Game.key(Canvas.FIRE);
        assertTrue(MusicPlayer.getInstance().isMuted());
        // states[1] follows the sound row: it is 1 while muted and 0 again after the second Fire.
        assertEquals(1, Game.canvas.exitMenu.states[1]);
        Game.key(Canvas.FIRE);
        assertFalse(MusicPlayer.getInstance().isMuted());
        assertEquals(0, Game.canvas.exitMenu.states[1]);
    }
}
