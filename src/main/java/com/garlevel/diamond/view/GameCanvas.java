/*
 * Runs the whole game as one full-screen canvas, where the static gameState number chooses what
 * paint draws and which screen gets key and pointer events. A render thread started in the
 * constructor calls repaint in a loop. Each paint first runs a per-state update step and then
 * draws the screen for that state. setGameState stores the new state and, for states 0, 1, 4, 6
 * and 7, starts a StateThread that loads off the render thread and then moves on: splash 0, splash
 * 1, main menu 2, and loading 4 into exit menu 5, or loading 6 or 7 into the level 9. Screen size,
 * layout positions, sprites and level values live in static GameConfig fields shared with the
 * other screens.
 */
package com.garlevel.diamond.view;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import device.AudioEngine;
import util.KeyCheck;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import level.LevelData;
import level.LevelInfo;
import loader.Preloader;
import app.menu.CreditsScreen;
import app.menu.ExitMenu;
import app.menu.LevelSelectScreen;
import app.menu.ThemeColors;
import serial.ObjectReader;
import serial.ObjectSchema;
import social.GameController;
import util.Setup;

public final class GameCanvas extends Canvas implements Runnable {

    private Image logoImage;
    private Image softgameImage;
    private LevelScreen levelScreen;
    public static ThemeColors theme;
    /**
     * Current screen number. paint, the input handlers and StateThread (through getGameState) read
     * it, and it is assigned only in setGameState.
     */
    private static int gameState = 0;
    public MainMenu mainMenu;
    public ExitMenu exitMenu;
    private CreditsScreen creditsScreen;
    private LevelSelectScreen levelSelectScreen;
    private static LevelData levelDataHolder = new LevelData();
    private static GameCanvas instance;
    /**
     * Label that paint draws under the two rule lines in states 4, 6 and 7, passed to drawString
     * as it is.
     */
    public static String currentTitle = null;
    public static boolean pointerDown = false;
    /**
     * lastFrameDelta and lastFrameTime pace the render loop in run; lastFrameDelta is the time
     * from the end of the previous pass to the end of the current one.
     */
    private long lastFrameDelta;
    private long lastFrameTime;
    /**
     * Counts the frames drawn in state 3; its parity makes the loading message blink.
     */
    private int frameCounter;

    /**
     * The render loop starts last, after instance, mainMenu, the splash thread and the sounds are
     * set up.
     */
    public GameCanvas() {
        new Preloader();
        logoImage = null;
        softgameImage = null;
        lastFrameDelta = 0;
        lastFrameTime = 0;

        // instance is assigned before setGameState(0), because setGameState hands instance to
        // StateThread and calls instance.setFullScreenMode for state 1.
        instance = this;
        mainMenu = new MainMenu();
        Setup.init();
        this.setFullScreenMode(true);
        setGameState(0);
        MusicPlayer.getInstance().loadSounds();
        new Thread(this).start();
    }

    public static GameCanvas getInstance() {
        return instance;
    }

    /**
     * Loads the menu-side sprites and builds the exit menu, credits, level select and LevelScreen
     * objects. StateThread calls it in state 4 right after clearObjects and just before it
     * switches to state 5, which draws exitMenu.
     */
    public final void initResources() {
        GameConfig.backgroundSprite.load();
        GameConfig.buttonSprite.load();
        GameConfig.cursorSprite.load();
        GameConfig.titleSprite.load();
        GameConfig.diamondSprite.load();
        GameConfig.blockSprite.load();
        GameConfig.ballSprite.load();
        GameConfig.shadowSprite.load();
        GameConfig.tileSprite.load();
        GameConfig.wallSprite.load();
        GameConfig.gemSprite.load();
        GameConfig.frameSprite.load();
        GameConfig.pointerSprite.load();
        GameConfig.diamondSprite.load();
        GameConfig.iconSprite.load();

        GameConfig.labelSprite.load();

        exitMenu = new ExitMenu(GameConfig.menuFont, GameConfig.menuItems, "", mainMenu.getString(16),"");
        creditsScreen = new CreditsScreen(GameConfig.textFont, "DIAMOND PICK\nv 1.0 ~ 2012\nExample Games Inc.\n\nINFO www.studio.example\ninfo@studio.example\n\nPROGRAMMER\nMr. John Smith \nMiss. Jane Doe\n\nART DIRECTOR\nR.Miller\n\nQUALITY ASSUR.\nSam Taylor\n\nC.T.O\nAlex Brown", mainMenu.getString(17), "", "");
        levelSelectScreen = new LevelSelectScreen(GameConfig.textFont, GameConfig.levelCount, mainMenu.getString(17), mainMenu.getString(16), "");
        levelScreen = new LevelScreen();
    }

    /**
     * Loads the in-level sprites and color images and builds the shared theme. StateThread calls
     * it in state 6 after resetObjects has released the menu sprites, and clearObjects resets
     * every sprite loaded here.
     */
    public static void initTheme() {
        GameConfig.colorFrame.load();
        GameConfig.colorText.load();
        GameConfig.colorHighlight.load();
        GameConfig.colorBackground.load();
        GameConfig.menuSprite.load();
        GameConfig.colorAccent.load();
        GameConfig.colorBorder.load();
        GameConfig.colorPanel.load();
        GameConfig.colorLabel.load();
        GameConfig.labelSprite.load();
        GameConfig.panelSprite.load();
        GameConfig.coinSprite.load();
        GameConfig.starSprite.load();
        GameConfig.explosionSprite.load();
        GameConfig.hudSprite.load();
        GameConfig.scoreSprite.load();
        GameConfig.timerSprite.load();
        GameConfig.comboSprite.load();

        // ThemeColors takes the images of eight color sprites plus a fixed RGB value, so the loads
        // above must finish before this line.
        theme = new ThemeColors(GameConfig.colorBackground.getImage(),
                GameConfig.colorPanel.getImage(),
                GameConfig.colorText.getImage(),
                GameConfig.colorAccent.getImage(),
                GameConfig.colorLabel.getImage(),
                GameConfig.colorHighlight.getImage(),
                GameConfig.colorBorder.getImage(),
                GameConfig.colorFrame.getImage(),
                0x6D3E30);
    }

    /**
     * Runs two switches on the same gameState, an update step and then a draw step. Any exception
     * is printed and that frame is skipped, and the next repaint tries again.
     */
    protected final void paint(Graphics canvasGraphics) {
        try {
        GameCanvas canvas = this;
        System.out.println("from update :: getWidth: " + GameConfig.screenWidth + " Height :" + GameConfig.screenHeight);
          switch (gameState) {
                case 3:
                    // Drops the first splash image once the loading screen is reached. State 0
                    // would create it again on its next frame.
                    canvas.logoImage = null;
                    break;
                case 8:
                    if (LevelScreen.stage == 30) {
                        LevelScreen.nextStage = 13;
                        LevelScreen.stage = 8;
                    }
                    break;
                case 9:
                    canvas.levelScreen.update();
                    break;
                case 35:
                    // Frees the grid, board, effect and theme sprites while the state is 35.
                    clearObjects();
                    break;
                case 37:
                    GameController.update();
                    break;
           }
           switch (gameState) {

                case 0:
                    // Uses the canvas size directly, since GameConfig.screenWidth and screenHeight
                    // are stored by the state-0 StateThread and may not be set yet on the first
                    // frame.
                    canvasGraphics.setColor(0x00FFFFFF);
                    canvasGraphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
                    if (canvas.logoImage == null) {
                        // Created on the first state-0 frame and kept in logoImage until state 3
                        // clears it.
                        canvas.logoImage = Image.createImage("/appon_logo.png");
                    }
                    // Centers the image: a 240 px wide canvas and a 100 px wide image give x = 70.
                    canvasGraphics.drawImage(canvas.logoImage,
                            (canvas.getWidth() - canvas.logoImage.getWidth()) / 2,
                            (canvas.getHeight() - canvas.logoImage.getHeight()) / 2,
                            Graphics.TOP | Graphics.LEFT);
                    break;
                case 1:
                    canvasGraphics.setColor(0x00FF802B);
                    canvasGraphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                    if (canvas.softgameImage == null) {
                        // Created on the first state-1 frame and reused on later frames.
                        canvas.softgameImage = Image.createImage("/softgame.png");
                    }
                    canvasGraphics.drawImage(canvas.softgameImage, (GameConfig.screenWidth - canvas.softgameImage.getWidth()) / 2, (GameConfig.screenHeight - canvas.softgameImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
                    break;
                case 2:
                    canvas.mainMenu.paint(canvasGraphics);
                    break;
                case 3:
                     canvasGraphics.drawImage(GameConfig.backdrop.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);

                    //paint loading message                  
                    String message = canvas.mainMenu.getString(18);
                    // lineCount is the number of lines the message wraps to within screenWidth -
                    // 10. It matters only in the text-area branch, used when the message is at
                    // least as wide as the screen.
                    int lineCount = GameConfig.menuFont.wrapLines(message, GameConfig.screenWidth - 10, -1);
                    int messageWidth = GameConfig.menuFont.getStringWidth(message);
                    // the message blinks: drawn on every other frame
                    if (canvas.frameCounter++ % 2 == 0) {
                        if (GameConfig.screenWidth > messageWidth) {
                            // Centers one line and sets its baseline one and a half font heights
                            // above the bottom. With width 240, a 100 px message and a 16 px font:
                            // x = 120 - 50 = 70, y = 320 - (8 + 16) = 296 on a 320 px screen.
                            GameConfig.menuFont.drawString(canvasGraphics, message, (GameConfig.screenWidth >> 1) - (messageWidth >> 1), GameConfig.screenHeight - ((GameConfig.menuFont.getHeight() >> 1) + GameConfig.menuFont.getHeight()), 0);
                        } else {
                            // The text area is lineCount font heights tall and sits against the
                            // bottom edge, so 3 lines of a 16 px font start at screenHeight - 48.
                            GameConfig.menuFont.drawTextArea(canvasGraphics, message, 0, GameConfig.screenHeight - (lineCount * GameConfig.menuFont.getHeight()), GameConfig.screenWidth, lineCount * GameConfig.menuFont.getHeight(), 65);
                        }
                    }
                    break;
                case 4:
                case 6:
                case 7:
                    canvasGraphics.setColor(0x0E0D09);
                    canvasGraphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);

                    // The bottom 15 percent is kept for the title. A 320 px screen gives pHeight
                    // 48, rules at y 272 and 274, and the title's bottom at 270.
                    int pHeight = (GameConfig.screenHeight * 15) / 100;

                    canvasGraphics.setColor(0xFFFFFF00);
                    canvasGraphics.drawLine(0, GameConfig.screenHeight - pHeight, GameConfig.screenWidth, GameConfig.screenHeight - pHeight);
                     canvasGraphics.drawLine(0, (GameConfig.screenHeight - pHeight) + 2, GameConfig.screenWidth, (GameConfig.screenHeight - pHeight) + 2);

                    GameConfig.textFont.drawString(canvasGraphics, currentTitle, 2, GameConfig.screenHeight - pHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
                    break;
                case 5:
                   canvas.exitMenu.draw(canvasGraphics);
                   break;
                 case 8:
                   canvas.levelSelectScreen.draw(canvasGraphics);
                    break;
                case 10:
                   canvas.creditsScreen.draw(canvasGraphics);
                    break;
                case 9:
                    canvas.levelScreen.paint(canvasGraphics);
                    break;
                case 38:
                    GameController.scene.paint(canvasGraphics);
                    break;

            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each pass may yield for up to 50 ms, then requests a repaint, which only queues a paint
     * call. Because lastFrameDelta is measured from the end of the previous pass, a pass that
     * waited leaves a delta of at least 50 ms, so the next pass repaints at once. On the first
     * pass lastFrameTime is 0, so the second pass skips the wait too. Any exception ends the loop.
     */
    public final void run() {
        try {
            while (true) {
                long start = System.currentTimeMillis();
                // yield for up to 50 ms while the last frame took under 25 ms
                while (((System.currentTimeMillis() - start < 50L))
                        && (lastFrameDelta < 25L)) {
                    Thread.yield();
                }
                lastFrameDelta = System.currentTimeMillis();
                repaint();
                lastFrameDelta = System.currentTimeMillis() - lastFrameTime;
                lastFrameTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the app is hidden in the level state, progress is saved unless LevelScreen.stage is 34,
     * 31 or 30. In the exit menu, level select and credits states, the music is stopped.
     */
    protected final void hideNotify() {
        if ((gameState == 9)) {
            if (LevelScreen.stage != 34 && LevelScreen.stage != 31 && LevelScreen.stage != 30) {
                LevelScreen.saveProgress();
            }
        }
        if (gameState == 5 || gameState == 8
                || gameState == 10) {
            MusicPlayer.getInstance().stopPlayer();
        }
    }

    /**
     * Restarts music in the same three states where hideNotify stops it. play does nothing while
     * muted.
     */
    protected final void showNotify() {
        if (gameState == 5 || gameState == 8
                || gameState == 10) {
            MusicPlayer.getInstance().play();
        }
    }

    /**
     * Sets up GameConfig and audio, derives layout positions from the stored screen size, then
     * restores the level list and the unlocked-level count from records. Everything sits in one
     * try, so a failure at any step is printed and the steps after it are skipped.
     */
    public final void loadGameData() {
        try {
            //load static resources
            GameConfig.init();
            AudioEngine.start();
            AudioEngine.setCanvas(this);

            // rightX and bottomY are the right and bottom screen edges minus their margins.
            GameConfig.rightX = GameConfig.screenWidth - GameConfig.rightMargin;
            GameConfig.bottomY = GameConfig.screenHeight - GameConfig.bottomMargin;
            GameConfig.textFont.getStringWidth(mainMenu.getString(16));
            // This right-aligns string 16 with a 5 px margin. With width 240 and a 40 px string,
            // rightLabelX = 240 - 45 = 195.
            GameConfig.rightLabelX = GameConfig.screenWidth - (GameConfig.textFont.getStringWidth(mainMenu.getString(16)) + 5);
            GameConfig.labelY = GameConfig.screenHeight - GameConfig.labelOffset;
            // Centers the panel: width 240 and panel width 200 give centerX = 20.
            GameConfig.centerX = (GameConfig.screenWidth - GameConfig.panelWidth) >> 1;
            GameConfig.centerY = (GameConfig.screenHeight - GameConfig.panelHeight) >> 1;
            // menuTop below uses menuY, so this line must come first. Height 320 and menuOffset 40
            // give menuY = 120 and menuTop = (320 - 120) >> 1 = 100.
            GameConfig.menuY = (GameConfig.screenHeight >> 1) - GameConfig.menuOffset;
            GameConfig.menuWidth = GameConfig.screenWidth - 20;
            GameConfig.menuTop = (GameConfig.screenHeight - GameConfig.menuY) >> 1;
            // Because menuWidth is screenWidth - 20, menuLeft always comes out as 20 >> 1 = 10.
            GameConfig.menuLeft = (GameConfig.screenWidth - GameConfig.menuWidth) >> 1;
            
            GameConfig.backdrop.load();

            //load level data
            LevelData.reset();
            ByteArrayInputStream bais;
            byte[] data = KeyCheck.readRecord(GameConfig.levelDataKey);
            if (data != null) {
                bais = new ByteArrayInputStream(data);
                GameConfig.levelDataList = (Vector) ObjectReader.read(bais,
                        ObjectSchema.defaultSchema());
            } else {
                GameConfig.levelDataList = new Vector(GameConfig.levelCount);
                for (int i = 0; i < GameConfig.levelCount; i++) {
                    GameConfig.levelDataList.addElement(new Bubble());
                }
            }

            //load progress data
            data = KeyCheck.readRecord(GameConfig.progressKey);
            if (data != null) {
                // Progress is stored as decimal text, written by StateThread in state 7. Malformed
                // text throws inside this try, and maxUnlockedLevel keeps its previous value.
                GameConfig.maxUnlockedLevel = Integer.parseInt(new String(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets each sprite that initResources loads except labelSprite, which initTheme loads again.
     * StateThread calls it in state 6 to free menu sprites before the level's theme is loaded.
     */
    public static void resetObjects() {
        GameConfig.backgroundSprite.reset();
        GameConfig.buttonSprite.reset();
        GameConfig.cursorSprite.reset();
        GameConfig.titleSprite.reset();
        GameConfig.diamondSprite.reset();
        GameConfig.blockSprite.reset();
        GameConfig.ballSprite.reset();
        GameConfig.shadowSprite.reset();
        GameConfig.tileSprite.reset();
        GameConfig.wallSprite.reset();
        GameConfig.gemSprite.reset();
        GameConfig.frameSprite.reset();
        GameConfig.pointerSprite.reset();
        GameConfig.iconSprite.reset();
        GameConfig.diamondSprite.reset();
    }

    /**
     * Resets the grid, board and effect sprites and every sprite initTheme loads. It runs at the
     * start of StateThread's state 4 and in paint's update step for state 35.
     */
    public static void clearObjects() {
        GameConfig.gridSprite.reset();
        GameConfig.gridTileSprite.reset();
        GameConfig.boardSprite.reset();
        GameConfig.paddleSprite.reset();
        GameConfig.sparkSprite.reset();
        GameConfig.sparkleSprite.reset();
        GameConfig.smokeSprite.reset();
        GameConfig.bonusSprite.reset();

        GameConfig.colorFrame.reset();
        GameConfig.colorText.reset();
        GameConfig.colorHighlight.reset();
        GameConfig.colorBackground.reset();
        GameConfig.menuSprite.reset();
        GameConfig.colorAccent.reset();
        GameConfig.colorBorder.reset();
        GameConfig.colorPanel.reset();
        GameConfig.colorLabel.reset();
        GameConfig.labelSprite.reset();
        GameConfig.panelSprite.reset();
        GameConfig.coinSprite.reset();
        GameConfig.starSprite.reset();
        GameConfig.explosionSprite.reset();
        GameConfig.hudSprite.reset();
        GameConfig.scoreSprite.reset();
        GameConfig.timerSprite.reset();
        GameConfig.comboSprite.reset();

    }

    /**
     * Loads the level at GameConfig.currentLevel. GameConfig.currentLevel must already point at
     * the wanted level.
     */
    public static void refreshLevelData() {

        // The lines after this read LevelData.current, so they depend on setLevel having made it
        // the level for GameConfig.currentLevel.
        levelDataHolder.setLevel(GameConfig.currentLevel);
        for (int i = 0; i < LevelData.current.getBlocks().size(); i++) {
            LevelData.current.getBlocks().elementAt(i);
        }
        for (int i = 0; i < LevelData.current.getTargets().size(); i++) {
            LevelData.current.getTargets().elementAt(i);
        }
        for (int i = 0; i < LevelData.current.getInfos().size(); i++) {
            LevelData.current.getInfos().elementAt(i);
        }

        GameConfig.startColumn = LevelData.current.getStart();
        GameConfig.blockCount = LevelData.current.getBlocks().size();
        // Builds three parallel arrays with one slot per LevelInfo, so index i of levelValues,
        // levelSpeeds and levelStones describes the same entry. A level with 3 infos gives three
        // arrays of length 3, filled by the loop below.
        GameConfig.levelValues = new int[LevelData.current.getInfos().size()];
        GameConfig.levelSpeeds = new int[LevelData.current.getInfos().size()];
        GameConfig.levelStones = new boolean[LevelData.current.getInfos().size()];

        for (int i = 0; i < LevelData.current.getInfos().size(); i++) {
            LevelInfo li = (LevelInfo) LevelData.current.getInfos().elementAt(i);
            GameConfig.levelValues[i] = li.getValue();
            GameConfig.levelSpeeds[i] = li.getSpeed();
            GameConfig.levelStones[i] = li.isStone();
        }

    }

    /**
     * Package-level access so that StateThread can read the state and reach this canvas's
     * LevelScreen.
     */
    static int getGameState() {
        return gameState;
    }

    static LevelScreen getLevelScreen(GameCanvas canvas) {
        return canvas.levelScreen;
    }

    protected final void keyReleased(int key) {
         switch (gameState) {

                case 2:
                    int gameAction = this.getGameAction(key);
                    break;
                case 38:
                    gameAction = this.getGameAction(key);
                    break;
            }
    }

    /**
     * pointerDown is set on every press. A tap on the loading screen (state 3) starts loading,
     * just as the fire key does in keyPressed. The exit menu, level select and credits act on the
     * press through their pointerReleased methods.
     */
    protected final void pointerPressed(int x, int y) {
        pointerDown = true;

        switch (gameState) {

            case 0:
                break;
            case 1:
                break;
            case 2:
                mainMenu.pointerPressed(x, y);
                break;
            case 3:
                setGameState(4);
                break;
            case 4:
                break;
            case 5:
                exitMenu.pointerReleased(x, y);
                break;
            case 8:
                levelSelectScreen.pointerReleased(x, y);
                break;
            case 9:
                levelScreen.pointerPressed(x, y);
                break;
            case 10:
                 creditsScreen.pointerReleased(x, y);
                 break;
            case 38:
                System.out.println("pointer pressed");
                GameController.scene.pointerPressed(x, y); 
                break;

        }
    }

    protected final void pointerDragged(int x, int y) {
        if (gameState == 9) {
            levelScreen.pointerDragged(x, y);
        }
        if (gameState == 2) {
            mainMenu.pointerDragged(x, y);
        }
        if (gameState == 10) {
         creditsScreen.pointerDragged(x, y);
        }
        if(gameState == 38) {
            GameController.scene.pointerDragged(x, y);
        }
        
    }

    /**
     * Releases are passed on only in the level, GameController scene and main menu states.
     */
    protected final void pointerReleased(int x, int y) {
        if (gameState == 9) {
            levelScreen.pointerReleased();
        }
        if (gameState == 38) {
             System.out.println("pointer released");
             GameController.scene.pointerReleased(x, y);
        }
        if (gameState == 2) {
             mainMenu.pointerReleased(x, y);
        }
    }

    /**
     * The state is stored before any thread starts, because StateThread calls getGameState to
     * choose its work. Entering state 5 starts music unless muted, entering state 6 stops it, and
     * state 1 applies full-screen mode again.
     */
    public static void setGameState(int value) {
        gameState = value;
        GameCanvas canvas = instance;
        // these states do their work on a background thread
        switch (value) {
            case 0:
                new Thread(new StateThread(canvas)).start();
                break;
            case 1:
                new Thread(new StateThread(canvas)).start();
                break;
            case 4:
                new Thread(new StateThread(canvas)).start();
                break;
            case 6:
                new Thread(new StateThread(canvas)).start();
                break;
            case 7:
            {
                new Thread(new StateThread(canvas)).start();
            }
        }
        if (gameState == 5) {
            if (!MusicPlayer.getInstance().isMuted()) {
                MusicPlayer.getInstance().play();
            }
        }

        if (gameState == 6) {
            MusicPlayer.getInstance().stopPlayer();
        }
        if (value == 1) {
            instance.setFullScreenMode(true);
        }
    }

    protected final void keyPressed(int key) {
        int gameAction = getGameAction(key);
        switch (gameState) {
            case 3:
                if (KeyCheck.isFire(gameAction)) {
                    setGameState(4);
                }
                break;
            case 5:
                 exitMenu.keyPressed(key, gameAction);
                 break;
            case 8:
                levelSelectScreen.keyPressed(key, gameAction);
                 break;
            case 10:
                 creditsScreen.keyPressed(key, gameAction);
                 break;
            case 9:
                levelScreen.keyPressed(gameAction, key);
                break;
            case 38 :
                    // In state 38 the like key and the exit key go to GameController, and every
                    // other key goes to the scene.
                    if (KeyCheck.isLikeKey(key)) {
                        System.out.println("do like");
                        GameController.onLike();
                    } else if (KeyCheck.isExitKey(key)) {
                        System.out.println("do exit");
                        GameController.onExit();
                    } else {
                        GameController.scene.keyPressed(key, gameAction);
                    }
                    break;
        }
        // This check comes after the switch, so a handler above that moves the state to 2 also
        // passes this same key to the main menu.
        if (gameState == 2) {
            mainMenu.keyPressed(key, this.getGameAction(key));
        }
    }
}
