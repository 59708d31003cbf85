/*
 * Keeps the selected row as its only state. Keys move it with wrap-around, pointer events map y to
 * a row band, and act either loads game data and switches GameCanvas to state 3 or ends the
 * MIDlet. getString serves the fixed table to other screens by index.
 */
package com.garlevel.diamond.view;

import util.KeyCheck;

import javax.microedition.lcdui.Graphics;

/**
 * The title menu (state 2) with the rows Play and Exit, and the game's string table. Up/Down, a
 * touch or a drag select a row; fire, or lifting the finger on a row, acts on it.
 */
public final class MainMenu {

    /**
     * Other classes use fixed indices (14 the skip question, 19 and 20 Yes and No), so entries
     * must keep their positions.
     */
    private static final String[] strings = {"Play", "Exit", "Sound: On", "Sound: Off", "Credits",
        "Select Level", "Resume", "Restart", "Skip Level", "Main Menu", "Level", "Level Cleared!",
        "Level Failed", "All levels cleared!", "Skip this level?", "Loading...", "Back",
        "Diamond Pick", "Press fire to continue", "Yes", "No"};
    /**
     * Only the first two strings, Play and Exit, are menu rows.
     */
    private static final int ROWS = 2;
    private int selected = 0;

    public final String getString(int i) {
        return strings[i];
    }

    public final void paint(Graphics g) {
        g.setColor(0x0E0D09);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        GameConfig.menuFont.setStyle(0);
        GameConfig.menuFont.drawString(g, strings[17], GameConfig.screenWidth >> 1, GameConfig.screenHeight >> 2, Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < ROWS; i++) {
            GameConfig.menuFont.setStyle(i == selected ? 1 : 0);
            GameConfig.menuFont.drawString(g, strings[i], GameConfig.screenWidth >> 1, rowY(i), Graphics.TOP | Graphics.HCENTER);
        }
    }

    public final void keyPressed(int key, int gameAction) {
        if (KeyCheck.isUp(gameAction)) {
            // Up and Down wrap, so Up on row 0 selects row 1.
            selected = selected > 0 ? selected - 1 : ROWS - 1;
        }
        if (KeyCheck.isDown(gameAction)) {
            selected = selected < ROWS - 1 ? selected + 1 : 0;
        }
        if (KeyCheck.isFire(gameAction)) {
            act();
        }
    }

    public final void pointerPressed(int x, int y) {
        pointerDragged(x, y);
    }

    public final void pointerDragged(int x, int y) {
        if (rowAt(y) >= 0) {
            selected = rowAt(y);
        }
    }

    public final void pointerReleased(int x, int y) {
        if (rowAt(y) >= 0) {
            selected = rowAt(y);
            act();
        }
    }

    private void act() {
        if (selected == 0) {
            // Game data is loaded before the state change, so the next screen finds it ready.
            GameCanvas.getInstance().loadGameData();
            GameCanvas.setGameState(3);
        } else {
            DiamondMidlet.midlet.notifyDestroyed();
        }
    }

    private int rowY(int i) {
        // Rows start at mid-screen: with height 320, font height 20 and spacing 8, row 0 is at 160
        // and row 1 at 188.
        return (GameConfig.screenHeight >> 1) + i * (GameConfig.menuFont.getHeight() + GameConfig.rowSpacing);
    }

    /**
     * The row whose band (text and the spacing below it) holds y, or -1.
     */
    private int rowAt(int y) {
        for (int i = 0; i < ROWS; i++) {
            // rowY(i + 1) closes each band, so y 160 to 187 selects row 0 and 188 to 215 selects
            // row 1.
            if (y >= rowY(i) && y < rowY(i + 1)) {
                return i;
            }
        }
        return -1;
    }
}
