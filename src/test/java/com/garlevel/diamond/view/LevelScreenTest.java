/*
 * Plays levels and checks LevelScreen's stage after each step: 13 while play runs, 31 after a won
 * level, 34 after a failed one, 25 while paused. The first test drives the screen the game runs in
 * real time; the others use Game.level's screen, which moves only when the test calls update.
 */
package com.garlevel.diamond.view;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LevelScreenTest {

    private static final int[] DIAMONDS = {Game.DIAMOND};

    /**
     * At 48 pixels a column on a 240 wide screen, x 100 is column 2; with no picker pixel, -1 / 48
     * gives 0.
     */
    private static int pickerColumn(LevelScreen screen) {
        return Game.lowest(screen, new int[] {Game.PICKER}) / (GameConfig.screenWidth / 5);
    }

    @Test
    public void playingLevelOneToItsEndUnlocksAndLoadsLevelTwo() throws Exception {
        GameConfig.currentLevel = 0;
        GameConfig.maxUnlockedLevel = 0;
        Game.toMainMenu();
        // Fire on the main menu opens the level select (8) and Fire on its first cell starts level
        // 0 (9).
        Game.key(Canvas.FIRE);
        Game.waitFor(8);
        Game.key(Canvas.FIRE);
        Game.waitFor(9);
        LevelScreen screen = GameCanvas.getLevelScreen(Game.canvas);
        assertEquals(8, LevelScreen.stage);
        Game.key(Canvas.FIRE);
        // The finger is held down and follows the lowest diamond while the game runs.
        Game.canvas.pointerPressed(GameConfig.screenWidth >> 1, 200);
        // A one-minute cap ends the loop if the level stalls, leaving the stage assertion to fail
        // instead of hanging.
        long end = System.currentTimeMillis() + 60000;
        while (LevelScreen.stage == 13 && System.currentTimeMillis() < end) {
            int x = Game.lowest(screen, DIAMONDS);
            if (x >= 0) {
                Game.canvas.pointerDragged(x, 200);
            }
            Thread.sleep(5);
        }
        Game.canvas.pointerReleased(0, 200);
        assertEquals(31, LevelScreen.stage);
        assertEquals(3, Game.stars(0));
        Game.key(Canvas.FIRE);
        Game.waitFor(7);
        Game.waitFor(9);
        assertEquals(1, GameConfig.currentLevel);
        assertEquals(1, GameConfig.maxUnlockedLevel);
        assertEquals(8, LevelScreen.stage);
    }

    @Test
    public void missesCostStarsAndTheThirdFails() throws Exception {
        LevelScreen screen = Game.level(0);
        ((Bubble) GameConfig.levelDataList.elementAt(0)).setCount(0);
        // Level 1 drops one diamond in column 1, which the finger leaves.
        Game.play(screen, DIAMONDS, 1);
        assertEquals(31, LevelScreen.stage);
        assertEquals(2, Game.stars(0));
        screen.reset();
        Game.play(screen, DIAMONDS, -1);
        assertEquals(3, Game.stars(0));
        // A level played with fewer stars keeps the best count.
        screen.reset();
        Game.play(screen, DIAMONDS, 1);
        assertEquals(3, Game.stars(0));
        // Standing still picks the first diamond, then misses three.
        screen.reset();
        // An empty colour list makes lowest return -1, so the finger never moves.
        Game.play(screen, new int[0], -1);
        assertEquals(34, LevelScreen.stage);
    }

    @Test
    public void aPickedStoneFailsAndAPassedOneIsNoMiss() throws Exception {
        // Table row 2 drops a stone second, in column 2; following only diamonds passes it with 3
        // stars, following stones too picks it.
        LevelScreen screen = Game.level(2);
        Game.play(screen, DIAMONDS, -1);
        assertEquals(31, LevelScreen.stage);
        assertEquals(3, Game.stars(2));
        screen.reset();
        Game.play(screen, new int[] {Game.DIAMOND, Game.STONE}, -1);
        assertEquals(34, LevelScreen.stage);
    }

    @Test
    public void thePickerStopsAtBlocksAndEdges() throws Exception {
        // Level 8 blocks columns 0 and 4 and starts in column 2.
        LevelScreen screen = Game.level(7);
        Game.fire(screen);
        for (int i = 0; i < 3; i++) {
            // From column 2, the third Right is refused because column 4 is blocked.
            screen.keyPressed(Canvas.RIGHT, 0);
        }
        assertEquals(3, pickerColumn(screen));
        for (int i = 0; i < 3; i++) {
            // Likewise the Lefts stop at column 1, next to the block in column 0.
            screen.keyPressed(Canvas.LEFT, 0);
        }
        assertEquals(1, pickerColumn(screen));
        screen = Game.level(0);
        Game.fire(screen);
        for (int i = 0; i < 3; i++) {
            screen.keyPressed(Canvas.LEFT, 0);
        }
        assertEquals(0, pickerColumn(screen));
    }

    @Test
    public void pauseResumesAndSkipsToTheNextLevel() throws Exception {
        GameConfig.maxUnlockedLevel = 0;
        LevelScreen screen = Game.level(0);
        Game.fire(screen);
        // Key code -7, the right soft key, pauses; the stage changes only on the next update.
        screen.keyPressed(0, -7);
        screen.update();
        assertEquals(25, LevelScreen.stage);
        Game.fire(screen);
        screen.update();
        assertEquals(13, LevelScreen.stage);

        // Key code -6 with three Downs and Fire reaches stage 32; -7 there returns to the pause,
        // and two Fires skip to level 1, unlocking it.
        screen.keyPressed(0, -6);
        for (int i = 0; i < 3; i++) {
            screen.keyPressed(Canvas.DOWN, 0);
        }
        Game.fire(screen);
        assertEquals(32, LevelScreen.stage);
        screen.keyPressed(0, -7);
        assertEquals(25, LevelScreen.stage);
        Game.fire(screen);
        Game.fire(screen);
        Game.waitFor(9);
        assertEquals(1, GameConfig.currentLevel);
        assertEquals(1, GameConfig.maxUnlockedLevel);
    }

    @Test
    public void theLastLevelCannotBeSkippedAndEndsInTheLevelSelect() throws Exception {
        LevelScreen screen = Game.level(GameConfig.levelCount - 1);
        Game.fire(screen);
        screen.keyPressed(0, -7);
        // The pause menu learns on its first paint that this is the last level.
        screen.paint(Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight).getGraphics());
        for (int i = 0; i < 3; i++) {
            screen.keyPressed(Canvas.DOWN, 0);
        }
        Game.fire(screen);
        // On the last level the skip row is refused and the game stays paused.
        assertEquals(25, LevelScreen.stage);
        for (int i = 0; i < 3; i++) {
            // Back up to the first row, whose Fire resumes play on the next update.
            screen.keyPressed(Canvas.UP, 0);
        }
        Game.fire(screen);
        screen.update();
        GameCanvas.pointerDown = false;
        Game.play(screen, DIAMONDS, -1);
        assertEquals(31, LevelScreen.stage);
        // After the last level the result leads to stage 30 rather than a next level, and Fire
        // there returns to the level select.
        Game.fire(screen);
        assertEquals(30, LevelScreen.stage);
        Game.fire(screen);
        Game.waitFor(8);
        Thread.sleep(500);
        assertEquals(8, LevelScreen.stage);
    }
}
