/*
 * Shared game state kept in static fields: screen size and layout numbers, level progress, the two
 * fonts, the menu texts and the image resources. The level fields are filled for each level and
 * then read by LevelScreen.load and update. init must run once GameCanvas.getInstance() has its
 * mainMenu, because it reads every text from that string table.
 */
package com.garlevel.diamond.view;

import java.util.Vector;

import fonts.Font;
import level.LevelData;

/**
 * Values shared by the whole game: screen size, layout, level progress, fonts, texts and images.
 */
public final class GameConfig {

    /**
     * LevelScreen splits the width into five columns. The default 240 gives 48-pixel columns, and
     * with the height of 320 the picker row starts at y 272.
     */
    public static int screenWidth = 240;
    public static int screenHeight = 320;

    // Layout. The values without a default are worked out by GameCanvas.loadGameData.
    public static int leftLabelX = 5;
    public static int rightLabelX;
    public static int labelY;
    public static int labelOffset = 20;
    public static int rightX;
    public static int rightMargin = 5;
    public static int bottomY;
    public static int bottomMargin = 5;
    public static int centerX;
    public static int centerY;
    /**
     * Size of LevelScreen's message panel and skip dialog. The dialog's Yes and No halves are each
     * panelWidth >> 1 wide, 100 pixels by default.
     */
    public static int panelWidth = 200;
    public static int panelHeight = 100;
    /**
     * LevelScreen uses menuY as the height of the pause box, drawn at menuLeft, menuTop with width
     * menuWidth.
     */
    public static int menuY;
    public static int menuOffset = 20;
    public static int menuWidth;
    public static int menuTop;
    public static int menuLeft;
    public static int textOffset = 4;
    /**
     * Drop from a message panel's top to its first line of text in LevelScreen.
     */
    public static int rowSpacing = 8;
    public static int cellPadding = 6;
    public static int hitPadding = 10;
    public static int starOffsetX = 5;
    public static int starOffsetY = 34;
    /**
     * Pixels between stars on the cleared panel; each star takes its image width plus this gap.
     */
    public static int starSpacing = 3;

    // Levels: the one being played, the highest playable one, and the stars of each (Bubbles).
    public static int levelCount = LevelData.count();
    /**
     * Zero-based: the level screen shows currentLevel + 1, and the last level is levelCount - 1.
     */
    public static int currentLevel = 0;
    public static int maxUnlockedLevel = 0;
    /**
     * One Bubble per level, indexed by level number. Its count holds the best stars, and
     * saveProgress writes the whole list.
     */
    public static Vector levelDataList;
    /**
     * levelDataKey names the record that LevelScreen.saveProgress writes the stars to.
     */
    public static String levelDataKey = "levelData";
    public static String progressKey = "progress";
    /**
     * Column the picker starts in when a level is reset.
     */
    public static int startColumn;
    /**
     * How many entries of the current level's block list LevelScreen reads; each entry must be a
     * column from 0 to 4.
     */
    public static int blockCount;
    /**
     * Parallel arrays with one entry per falling item: its score, its pixels per frame and its
     * stone flag. The length of levelValues sets how many items the level has.
     */
    public static int[] levelValues;
    public static int[] levelSpeeds;
    public static boolean[] levelStones;

    /**
     * Both fonts use the medium system face, plain for text and bold for menus, with the same two
     * colours.
     */
    public static Font textFont = new Font(javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_SYSTEM,
            javax.microedition.lcdui.Font.STYLE_PLAIN, javax.microedition.lcdui.Font.SIZE_MEDIUM), 0xFFFFFF, 0xFFCC00);
    public static Font menuFont = new Font(javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_SYSTEM,
            javax.microedition.lcdui.Font.STYLE_BOLD, javax.microedition.lcdui.Font.SIZE_MEDIUM), 0xFFFFFF, 0xFFCC00);
    // The main menu's rows.
    public static String[][] menuItems;
    public static String titleText;

    /**
     * LevelScreen.load calls load on its sprites before paint asks them for their images.
     */
    public static LazyImage backdrop = new LazyImage("backdrop.png");
    public static LazyImage backgroundSprite = new LazyImage("background.png");
    public static LazyImage bottomBarImage = new LazyImage("bottom_bar.png");
    public static LazyImage capImage = new LazyImage("cap.png");
    public static LazyImage rowImage = new LazyImage("row.png");
    public static LazyImage highlightImage = new LazyImage("highlight.png");
    public static LazyImage panelImage = new LazyImage("panel.png");
    public static LazyImage scrollIcon = new LazyImage("scroll_icon.png");
    public static LazyImage levelCellImage = new LazyImage("level_cell.png");
    public static LazyImage lockedCellImage = new LazyImage("locked_cell.png");
    public static LazyImage cursorImage = new LazyImage("cursor.png");
    public static LazyImage nextArrowImage = new LazyImage("next_arrow.png");
    public static LazyImage prevArrowImage = new LazyImage("prev_arrow.png");
    public static LazyImage prevArrowAltImage = new LazyImage("prev_arrow_alt.png");
    public static LazyImage starImage = new LazyImage("star.png");

    public static LazyImage buttonSprite = new LazyImage("button.png");
    public static LazyImage cursorSprite = new LazyImage("cursor_sprite.png");
    public static LazyImage titleSprite = new LazyImage("title.png");
    public static LazyImage diamondSprite = new LazyImage("diamond.png");
    public static LazyImage blockSprite = new LazyImage("block.png");
    public static LazyImage ballSprite = new LazyImage("ball.png");
    public static LazyImage shadowSprite = new LazyImage("shadow.png");
    public static LazyImage tileSprite = new LazyImage("tile.png");
    public static LazyImage wallSprite = new LazyImage("wall.png");
    public static LazyImage gemSprite = new LazyImage("gem.png");
    public static LazyImage frameSprite = new LazyImage("frame.png");
    public static LazyImage pointerSprite = new LazyImage("pointer.png");
    public static LazyImage iconSprite = new LazyImage("icon.png");
    public static LazyImage labelSprite = new LazyImage("label.png");

    public static LazyImage menuSprite = new LazyImage("menu.png");
    public static LazyImage panelSprite = new LazyImage("panel_sprite.png");
    public static LazyImage coinSprite = new LazyImage("coin.png");
    public static LazyImage starSprite = new LazyImage("star_sprite.png");
    public static LazyImage explosionSprite = new LazyImage("explosion.png");
    public static LazyImage hudSprite = new LazyImage("hud.png");
    public static LazyImage scoreSprite = new LazyImage("score.png");
    public static LazyImage timerSprite = new LazyImage("timer.png");
    public static LazyImage comboSprite = new LazyImage("combo.png");

    // The level screen's sprites.
    public static LazyImage gridSprite = new LazyImage("grid.png");
    public static LazyImage gridTileSprite = new LazyImage("grid_tile.png");
    public static LazyImage boardSprite = new LazyImage("board.png");
    public static LazyImage paddleSprite = new LazyImage("paddle.png");
    public static LazyImage sparkSprite = new LazyImage("spark.png");
    public static LazyImage sparkleSprite = new LazyImage("sparkle.png");
    public static LazyImage smokeSprite = new LazyImage("smoke.png");
    public static LazyImage bonusSprite = new LazyImage("bonus.png");

    // 1x1 colour swatches read by ThemeColors.
    public static LazyImage colorFrame = new LazyImage("color_frame.png");
    public static LazyImage colorText = new LazyImage("color_text.png");
    public static LazyImage colorHighlight = new LazyImage("color_highlight.png");
    public static LazyImage colorBackground = new LazyImage("color_background.png");
    public static LazyImage colorAccent = new LazyImage("color_accent.png");
    public static LazyImage colorBorder = new LazyImage("color_border.png");
    public static LazyImage colorPanel = new LazyImage("color_panel.png");
    public static LazyImage colorLabel = new LazyImage("color_label.png");

    /**
     * Fills the texts from the main menu's string table.
     */
    public static void init() {
        // Needs the canvas and its main menu to exist. The second row holds two strings, entries 2
        // and 3, and the same pair appears again in LevelScreen's pause rows.
        MainMenu strings = GameCanvas.getInstance().mainMenu;
        menuItems = new String[][] {{strings.getString(0)}, {strings.getString(2), strings.getString(3)}, {strings.getString(1)}, {strings.getString(4)}};
        titleText = strings.getString(5);
        GameCanvas.currentTitle = strings.getString(15);
    }
}
