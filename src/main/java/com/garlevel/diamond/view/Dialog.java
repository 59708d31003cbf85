package com.garlevel.diamond.view;

import javax.microedition.lcdui.Graphics;

/**
 * A question in a box at the centre of the screen, with Yes at its bottom left and No at its
 * bottom right.
 */
public final class Dialog {

    private String text;

    /**
     * With null the question is string 14.
     */
    public Dialog(String text) {
        this.text = text == null ? GameCanvas.getInstance().mainMenu.getString(14) : text;
    }

    public final void paint(Graphics g) {
        MainMenu strings = GameCanvas.getInstance().mainMenu;
        g.setColor(GameCanvas.theme.panel);
        g.fillRect(GameConfig.centerX, GameConfig.centerY, GameConfig.panelWidth, GameConfig.panelHeight);
        g.setColor(GameCanvas.theme.border);
        g.drawRect(GameConfig.centerX, GameConfig.centerY, GameConfig.panelWidth, GameConfig.panelHeight);
        GameConfig.textFont.setStyle(0);
        GameConfig.textFont.drawTextArea(g, text, GameConfig.centerX, GameConfig.centerY + GameConfig.rowSpacing, GameConfig.panelWidth, GameConfig.panelHeight, Graphics.HCENTER);
        int labelY = GameConfig.centerY + GameConfig.panelHeight - GameConfig.rowSpacing;
        GameConfig.textFont.drawString(g, strings.getString(19), GameConfig.centerX + GameConfig.rowSpacing, labelY, Graphics.BOTTOM | Graphics.LEFT);
        GameConfig.textFont.drawString(g, strings.getString(20), GameConfig.centerX + GameConfig.panelWidth - GameConfig.rowSpacing, labelY, Graphics.BOTTOM | Graphics.RIGHT);
    }
}
