/*
 * Runs one level. load reads the level's blocks and item columns into arrays, and reset sets the
 * picker and the starting heights. update then moves every falling item each frame and scores or
 * fails it as it reaches the picker row, while paint draws the board for the current stage. The
 * key and pointer handlers move the picker or act on the panel shown. load must come before reset,
 * because reset loops over the fall array that load creates.
 */
package com.garlevel.diamond.view;

import java.io.ByteArrayOutputStream;

import app.menu.OptionRow;
import level.LevelData;
import serial.ObjectSchema;
import serial.ObjectWriter;
import util.KeyCheck;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game (state 9). Diamonds fall down five columns, each at its own speed, and the picker on
 * the bottom row picks those that reach it in its column. A stone picked, or a third diamond
 * missed, fails the level; when all have passed the level is cleared with 3 - misses stars.
 * stage: 8 ready, 13 playing, 25 paused, 32 skip dialog, 31 cleared, 34 failed, 30 all cleared.
 */
public final class LevelScreen {

    public static int stage;
    public static int nextStage;
    /**
     * When set, the next update first moves stage to nextStage and clears the flag.
     */
    public static boolean resumePending = false;

    private static final int COLUMNS = 5;
    // How far above the board each diamond waits behind the one before it.
    private static final int GAP = 64;

    /**
     * blocked has one entry per column. The other four arrays have one entry per falling item: its
     * column, how far it has fallen below the board top, and whether it has reached the picker
     * row.
     */
    private boolean[] blocked;
    private int[] columns;
    private int[] fall;
    private boolean[] passed;
    /**
     * touchColumn is the last column touched. While the pointer is down, update walks the picker
     * toward it one column a frame.
     */
    private int picker;
    private int touchColumn;
    private int score;
    /**
     * misses counts only diamonds that pass outside the picker's column; stones that pass are not
     * counted.
     */
    private int misses;
    private int stars;
    private OptionRow optionRow;

    public static int getState() {
        return stage;
    }

    public static void setState(int s) {
        stage = s;
    }

    /**
     * Writes the stars of every level to record levelDataKey.
     */
    public static void saveProgress() {
        // Any failure while writing or storing is only printed, and the level still ends cleared.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ObjectWriter.write(out, GameConfig.levelDataList, ObjectSchema.defaultSchema());
            KeyCheck.writeRecord(GameConfig.levelDataKey, out.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the sprites and reads the level that GameCanvas.refreshLevelData left in GameConfig.
     */
    public final void load() {
        GameConfig.gridSprite.load();
        GameConfig.gridTileSprite.load();
        GameConfig.boardSprite.load();
        GameConfig.paddleSprite.load();
        GameConfig.sparkSprite.load();
        GameConfig.sparkleSprite.load();
        GameConfig.smokeSprite.load();
        GameConfig.bonusSprite.load();

        blocked = new boolean[COLUMNS];
        // blockCount must not exceed the length of the block list, or elementAt throws.
        for (int i = 0; i < GameConfig.blockCount; i++) {
            blocked[((Integer) LevelData.current.getBlocks().elementAt(i)).intValue()] = true;
        }
        // levelValues sets the item count, and each target entry is that item's column.
        columns = new int[GameConfig.levelValues.length];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = ((Integer) LevelData.current.getTargets().elementAt(i)).intValue();
        }
        // Both arrays start zeroed; reset gives fall its real starting heights.
        fall = new int[columns.length];
        passed = new boolean[columns.length];
    }

    public final void reset() {
        score = 0;
        misses = 0;
        picker = GameConfig.startColumn;
        touchColumn = picker;
        for (int i = 0; i < fall.length; i++) {
            // Item i starts i * GAP pixels above the board, so items enter one after another. With
            // GAP 64 and speed 4, item 2 starts at -128 and appears after 32 frames.
            fall[i] = -i * GAP;
            passed[i] = false;
        }
        // The ready panel shows first; Fire or a tap then moves on to nextStage 13.
        stage = 8;
        nextStage = 13;
        MainMenu strings = GameCanvas.getInstance().mainMenu;
        // The pause menu's rows are built anew on each reset from the main menu's string table.
        optionRow = new OptionRow(GameConfig.textFont, new String[][] {{strings.getString(6)},
            {strings.getString(2), strings.getString(3)}, {strings.getString(7)},
            {strings.getString(8)}, {strings.getString(9)}});
    }

    public final void update() {
        if (resumePending) {
            stage = nextStage;
            resumePending = false;
        }
        // Only the playing stage moves items; the ready, pause and end panels freeze the board.
        if (stage != 13) {
            return;
        }
        if (GameCanvas.pointerDown && touchColumn != picker) {
            // Moves one column per frame toward the touched column. moveTo refuses a block column,
            // so the picker stops in front of one.
            moveTo(touchColumn > picker ? picker + 1 : picker - 1);
        }
        boolean done = true;
        for (int i = 0; i < fall.length; i++) {
            if (passed[i]) {
                continue;
            }
            fall[i] += GameConfig.levelSpeeds[i];
            // An item is settled once, in the frame its fall reaches pickY: it is either picked in
            // the picker's column or passed outside it.
            if (fall[i] < pickY(i)) {
                done = false;
            } else {
                passed[i] = true;
                // A stone in the picker's column fails the level at once; a diamond there adds its
                // value to the score.
                if (columns[i] == picker) {
                    if (GameConfig.levelStones[i]) {
                        stage = 34;
                        return;
                    }
                    score += GameConfig.levelValues[i];
                } else if (!GameConfig.levelStones[i] && ++misses == 3) {
                    stage = 34;
                    return;
                }
            }
        }
        // done stays true only when every item was passed earlier or reached the row this frame.
        // Misses stay below 3 here, so stars is 1 to 3, and the saved count is only ever raised,
        // which keeps the best result.
        if (done) {
            stars = 3 - misses;
            Bubble bubble = (Bubble) GameConfig.levelDataList.elementAt(GameConfig.currentLevel);
            if (stars > bubble.getCount()) {
                bubble.setCount(stars);
            }
            saveProgress();
            stage = 31;
        }
    }

    public final void keyPressed(int gameAction, int key) {
        switch (stage) {
            case 13:
                // Like or exit during play opens the pause menu.
                if (KeyCheck.isLikeKey(key) || KeyCheck.isExitKey(key)) {
                    pause();
                } else if (KeyCheck.isLeft(gameAction)) {
                    moveTo(picker - 1);
                } else if (KeyCheck.isRight(gameAction)) {
                    moveTo(picker + 1);
                }
                break;
            case 25:
                optionRow.keyPressed(gameAction);
                break;
            case 32:
                if (KeyCheck.isFire(gameAction) || KeyCheck.isLikeKey(key)) {
                    GameCanvas.setGameState(7);
                } else if (KeyCheck.isExitKey(key)) {
                    stage = 25;
                }
                break;
            // The ready, cleared, failed and all-cleared panels go on with Fire through proceed,
            // which ignores any other stage.
            default:
                if (KeyCheck.isFire(gameAction)) {
                    proceed();
                }
        }
    }

    public final void pointerPressed(int x, int y) {
        switch (stage) {
            case 13:
                // A tap on the header strip above the board pauses; a tap below it picks a column
                // as a drag does.
                if (y < boardTop()) {
                    pause();
                } else {
                    pointerDragged(x, y);
                }
                break;
            case 25:
                optionRow.pointerPressed(x, y);
                break;
            case 32:
                // Yes fills the left half of the dialog, No the right half.
                if (KeyCheck.isInside(GameConfig.centerX, GameConfig.centerY, GameConfig.panelWidth >> 1, GameConfig.panelHeight, x, y)) {
                    GameCanvas.setGameState(7);
                } else if (KeyCheck.isInside(GameConfig.centerX + (GameConfig.panelWidth >> 1), GameConfig.centerY, GameConfig.panelWidth >> 1, GameConfig.panelHeight, x, y)) {
                    stage = 25;
                }
                break;
            default:
                proceed();
        }
    }

    public final void pointerDragged(int x, int y) {
        if (stage == 13) {
            // The column comes from x and is clamped to 0..4. With 48-pixel columns, x 130 gives
            // column 2 and x 260 gives 4.
            touchColumn = Math.min(Math.max(x / columnWidth(), 0), COLUMNS - 1);
        }
    }

    public final void pointerReleased() {
        // Clearing the shared flag stops update from walking the picker any further.
        GameCanvas.pointerDown = false;
    }

    /**
     * Fire or a tap on a message panel.
     */
    private void proceed() {
        switch (stage) {
            case 8:
                stage = nextStage;
                break;
            case 31:
                // After the last level the all-cleared panel shows first; after any other level
                // the game goes to state 7.
                if (GameConfig.currentLevel == GameConfig.levelCount - 1) {
                    stage = 30;
                } else {
                    GameCanvas.setGameState(7);
                }
                break;
            case 34:
                GameCanvas.setGameState(6);
                break;
            case 30:
                GameCanvas.setGameState(8);
                break;
        }
    }

    private void pause() {
        // When the pause ends through nextStage, play resumes in stage 13.
        nextStage = 13;
        stage = 25;
    }

    /**
     * The picker moves only onto the board and never into a block column.
     */
    private void moveTo(int column) {
        if (column >= 0 && column < COLUMNS && !blocked[column]) {
            picker = column;
        }
    }

    private int columnWidth() {
        return GameConfig.screenWidth / COLUMNS;
    }

    private int boardTop() {
        // The board starts below the grid image, so the header height follows that image's height.
        return GameConfig.gridSprite.getImage().getHeight();
    }

    private int rowY() {
        // The picker row is one column width high at the bottom of the screen: 320 - 48 = 272 with
        // the default size.
        return GameConfig.screenHeight - columnWidth();
    }

    private Image sprite(int i) {
        // Stones use the smoke image and diamonds the spark image, and that image's height feeds
        // pickY.
        return GameConfig.levelStones[i] ? GameConfig.smokeSprite.getImage() : GameConfig.sparkSprite.getImage();
    }

    /**
     * How far diamond i falls before it reaches the picker row.
     */
    private int pickY(int i) {
        // An item is caught when its bottom edge reaches the top of the row. With a 40-pixel grid
        // image and a 20-pixel spark, that is 272 - 40 - 20 = 212 pixels of fall.
        return rowY() - boardTop() - sprite(i).getHeight();
    }

    public final void paint(Graphics g) {
        MainMenu strings = GameCanvas.getInstance().mainMenu;
        int width = columnWidth();
        g.drawImage(GameConfig.boardSprite.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(GameCanvas.theme.border);
        for (int c = 0; c < COLUMNS; c++) {
            g.drawLine(c * width, boardTop(), c * width, GameConfig.screenHeight);
            if (blocked[c]) {
                g.drawImage(GameConfig.gridTileSprite.getImage(), c * width, rowY(), Graphics.TOP | Graphics.LEFT);
            }
        }
        for (int i = 0; i < fall.length; i++) {
            // Items still above the board, with a negative fall, are not drawn, and neither are
            // items already passed.
            if (!passed[i] && fall[i] >= 0) {
                g.drawImage(sprite(i), columns[i] * width + ((width - sprite(i).getWidth()) >> 1), boardTop() + fall[i], Graphics.TOP | Graphics.LEFT);
            }
        }
        Image paddle = GameConfig.paddleSprite.getImage();
        g.drawImage(paddle, picker * width + ((width - paddle.getWidth()) >> 1), rowY() + ((width - paddle.getHeight()) >> 1), Graphics.TOP | Graphics.LEFT);

        // The grid image is drawn last, on top of the items, so items entering the board come out
        // from under the header.
        g.drawImage(GameConfig.gridSprite.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);
        GameConfig.textFont.setStyle(0);
        GameConfig.textFont.drawString(g, strings.getString(10) + " " + (GameConfig.currentLevel + 1), GameConfig.leftLabelX, (boardTop() - GameConfig.textFont.getHeight()) >> 1, Graphics.TOP | Graphics.LEFT);
        GameConfig.textFont.drawString(g, "" + score, GameConfig.screenWidth - GameConfig.rightMargin, (boardTop() - GameConfig.textFont.getHeight()) >> 1, Graphics.TOP | Graphics.RIGHT);

        switch (stage) {
            case 8:
                paintPanel(g, strings.getString(10) + " " + (GameConfig.currentLevel + 1));
                break;
            case 31:
                paintPanel(g, strings.getString(11));
                Image star = GameConfig.sparkleSprite.getImage();
                // Centres the star row. With 16-pixel stars, spacing 3 and three stars, x starts
                // at (240 - 57) >> 1 = 91.
                int starX = (GameConfig.screenWidth - stars * (star.getWidth() + GameConfig.starSpacing)) >> 1;
                for (int i = 0; i < stars; i++) {
                    g.drawImage(star, starX + i * (star.getWidth() + GameConfig.starSpacing), GameConfig.centerY + (GameConfig.panelHeight >> 1), Graphics.TOP | Graphics.LEFT);
                }
                break;
            case 34:
                paintPanel(g, strings.getString(12));
                break;
            case 30:
                paintPanel(g, strings.getString(13));
                break;
            case 25:
                g.setColor(GameCanvas.theme.panel);
                g.fillRect(GameConfig.menuLeft, GameConfig.menuTop, GameConfig.menuWidth, GameConfig.menuY);
                g.setColor(GameCanvas.theme.frame);
                g.drawRect(GameConfig.menuLeft, GameConfig.menuTop, GameConfig.menuWidth, GameConfig.menuY);
                optionRow.paint(g, GameConfig.menuLeft, GameConfig.menuTop, GameConfig.menuWidth, GameConfig.menuY);
                break;
            case 32:
                OptionRow.dialog.paint(g);
                break;
        }
    }

    private void paintPanel(Graphics g, String text) {
        g.drawImage(GameConfig.bonusSprite.getImage(), GameConfig.centerX, GameConfig.centerY, Graphics.TOP | Graphics.LEFT);
        GameConfig.textFont.setStyle(0);
        GameConfig.textFont.drawTextArea(g, text, GameConfig.centerX, GameConfig.centerY + GameConfig.rowSpacing, GameConfig.panelWidth, GameConfig.panelHeight, Graphics.HCENTER);
    }
}
