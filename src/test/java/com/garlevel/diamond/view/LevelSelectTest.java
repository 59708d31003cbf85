package com.garlevel.diamond.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LevelSelectTest {

    /**
     * Fire on the cell under the cursor; returns the level it started, or -1.
     */
    private static int fire() throws Exception {
        Game.key(Canvas.FIRE);
        Thread.sleep(100);
        if (GameCanvas.getGameState() == 8) {
            return -1;
        }
        Game.waitFor(9);
        GameCanvas.setGameState(8);
        return GameConfig.currentLevel;
    }

    private static int[] screen() {
        Image image = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
        Game.canvas.paint(image.getGraphics());
        int[] pixels = new int[GameConfig.screenWidth * GameConfig.screenHeight];
        image.getRGB(pixels, 0, GameConfig.screenWidth, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        return pixels;
    }

    @Test
    public void fireOnAnUnlockedCellStartsThatLevelAndLockedCellsDoNothing() throws Exception {
        GameConfig.currentLevel = 0;
        Game.toMainMenu();
        Game.key(Canvas.FIRE);
        Game.waitFor(8);
        Game.key(Canvas.RIGHT);
        assertEquals(-1, fire());
        GameConfig.maxUnlockedLevel = 1;
        assertEquals(1, fire());
        // Back on the left soft key.
        Game.canvas.keyPressed(-6);
        Game.waitFor(5);
    }

    @Test
    public void cursorAndTapsMoveBetweenThePages() throws Exception {
        GameConfig.currentLevel = 0;
        Game.toMainMenu();
        GameConfig.maxUnlockedLevel = 14;
        GameCanvas.setGameState(8);
        Game.key(Canvas.RIGHT);
        Game.key(Canvas.RIGHT);
        assertEquals(2, fire());
        // Right from the last column opens the next page on its first cell, Left goes back to
        // the last cell of the page before; past the last page the cursor stays on its first cell.
        Game.key(Canvas.RIGHT);
        assertEquals(12, fire());
        Game.key(Canvas.LEFT);
        assertEquals(11, fire());
        for (int i = 0; i < 4; i++) {
            Game.key(Canvas.RIGHT);
        }
        assertEquals(12, fire());
        // At 240x320 the previous-page arrow is at x 8..24 and the first cell at 39..89, 51..101.
        Thread.sleep(500);
        Game.canvas.pointerPressed(12, 160);
        Game.canvas.pointerPressed(60, 70);
        Game.waitFor(9);
        assertEquals(0, GameConfig.currentLevel);
        GameConfig.maxUnlockedLevel = 0;
        GameCanvas.setGameState(8);
        Thread.sleep(500);
        Game.canvas.pointerPressed(220, 160);
        Game.canvas.pointerPressed(60, 70);
        Thread.sleep(100);
        assertEquals(8, GameCanvas.getGameState());
    }

    @Test
    public void creditsScrollByKeysAndDragAndGoBack() throws Exception {
        Game.toMainMenu();
        GameCanvas.setGameState(10);
        int[] top = screen();
        Game.key(Canvas.DOWN);
        assertFalse(Arrays.equals(top, screen()));
        Game.key(Canvas.UP);
        assertTrue(Arrays.equals(top, screen()));
        Game.canvas.pointerPressed(100, 200);
        Game.canvas.pointerDragged(100, 200);
        Game.canvas.pointerDragged(100, 170);
        assertFalse(Arrays.equals(top, screen()));
        Game.canvas.keyPressed(-6);
        Game.waitFor(5);
    }
}
