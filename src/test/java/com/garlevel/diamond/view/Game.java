package com.garlevel.diamond.view;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator's headless mode, once per test JVM, and plays it: keys,
 * waits for states, and a level screen driven frame by frame with the finger following what it
 * paints.
 */
final class Game {

    static final int DIAMOND = 0x40E0FF;
    static final int STONE = 0x808080;
    static final int PICKER = 0xC0C0C0;

    static GameCanvas canvas;
    // The states passed through while the MIDlet started.
    static Vector started = new Vector();

    static synchronized GameCanvas start() throws Exception {
        if (canvas == null) {
            Headless.main(new String[] {"--rms", "memory", "--resizableDevice", "240", "320",
                "--appclassloader", "system", "com.garlevel.diamond.view.DiamondMidlet"});
            canvas = GameCanvas.getInstance();
            long end = System.currentTimeMillis() + 10000;
            while (GameCanvas.getGameState() != 2 && System.currentTimeMillis() < end) {
                Integer state = new Integer(GameCanvas.getGameState());
                if (!started.contains(state)) {
                    started.addElement(state);
                }
                Thread.sleep(5);
            }
            started.addElement(new Integer(GameCanvas.getGameState()));
        }
        return canvas;
    }

    static void waitFor(int state) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (GameCanvas.getGameState() != state && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertEquals(state, GameCanvas.getGameState());
    }

    static void key(int gameAction) {
        canvas.keyPressed(canvas.getKeyCode(gameAction));
    }

    /**
     * From the title menu through Play and the loading screen to the main menu (state 5), or
     * back there through loading, which builds the menu screens anew.
     */
    static void toMainMenu() throws Exception {
        start();
        if (GameCanvas.getGameState() == 2) {
            key(Canvas.FIRE);
            waitFor(3);
            key(Canvas.FIRE);
        } else {
            GameCanvas.setGameState(4);
        }
        waitFor(5);
    }

    /**
     * Level n as StateThread 6 loads it, on a screen of the test's own while the game stays in
     * the main menu, so that only the test moves its frames.
     */
    static LevelScreen level(int n) throws Exception {
        toMainMenu();
        GameConfig.currentLevel = n;
        GameCanvas.refreshLevelData();
        GameCanvas.initTheme();
        LevelScreen screen = new LevelScreen();
        screen.load();
        screen.reset();
        return screen;
    }

    static void fire(LevelScreen screen) {
        screen.keyPressed(Canvas.FIRE, canvas.getKeyCode(Canvas.FIRE));
    }

    /**
     * Starts play and runs frames until the level ends, the finger held on the lowest item of
     * the given colours unless it falls in column skip.
     */
    static void play(LevelScreen screen, int[] follow, int skip) {
        fire(screen);
        GameCanvas.pointerDown = true;
        for (int i = 0; i < 5000 && LevelScreen.stage == 13; i++) {
            int x = lowest(screen, follow);
            if (x >= 0 && x / (GameConfig.screenWidth / 5) != skip) {
                screen.pointerDragged(x, 200);
            }
            screen.update();
        }
        screen.pointerReleased();
    }

    /**
     * The x of the lowest pixel that the screen paints in one of the colours, or -1.
     */
    static int lowest(LevelScreen screen, int[] colours) {
        Image image = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
        screen.paint(image.getGraphics());
        int[] row = new int[GameConfig.screenWidth];
        for (int y = GameConfig.screenHeight - 1; y >= 0; y--) {
            image.getRGB(row, 0, row.length, 0, y, row.length, 1);
            for (int x = 0; x < row.length; x++) {
                for (int c = 0; c < colours.length; c++) {
                    if ((row[x] & 0xFFFFFF) == colours[c]) {
                        return x;
                    }
                }
            }
        }
        return -1;
    }

    static int stars(int level) {
        return ((Bubble) GameConfig.levelDataList.elementAt(level)).getCount();
    }
}
