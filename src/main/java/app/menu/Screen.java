package app.menu;

import fonts.Font;
import com.garlevel.diamond.view.GameConfig;
import util.KeyCheck;

import javax.microedition.lcdui.Graphics;

/**
 * A full-screen panel with a title and two soft labels on the bottom row. The soft keys and taps
 * on the labels go to the listener as onBack(0) (left) and onBack(1) (right).
 */
public abstract class Screen {

    protected MenuListener listener;
    protected Font font;
    protected String leftLabel;
    protected String rightLabel;
    private String title;

    public Screen(Font font, String title, String left, String right) {
        this.font = font;
        this.title = title;
        leftLabel = left;
        rightLabel = right;
    }

    protected abstract void paint(Graphics g);

    protected abstract void keyPressed(int gameAction);

    /**
     * Clears the screen, paints the panel, then the title between the two soft labels.
     */
    public final void draw(Graphics g) {
        g.drawImage(GameConfig.backgroundSprite.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);
        paint(g);
        font.setStyle(0);
        font.drawString(g, leftLabel, GameConfig.leftLabelX, GameConfig.labelY, Graphics.TOP | Graphics.LEFT);
        font.drawString(g, rightLabel, GameConfig.rightLabelX, GameConfig.labelY, Graphics.TOP | Graphics.LEFT);
        font.drawString(g, title, GameConfig.screenWidth >> 1, GameConfig.labelY, Graphics.TOP | Graphics.HCENTER);
    }

    public void keyPressed(int key, int gameAction) {
        if (KeyCheck.isLikeKey(key)) {
            listener.onBack(0);
        } else if (KeyCheck.isExitKey(key)) {
            listener.onBack(1);
        } else {
            keyPressed(gameAction);
        }
    }

    public void pointerPressed(int x, int y) {
    }

    /**
     * A tap on a soft label, with 25 px to spare around it, goes to the listener.
     */
    public boolean pointerReleased(int x, int y) {
        if (KeyCheck.isInside(GameConfig.leftLabelX, GameConfig.labelY - 25, font.getStringWidth(leftLabel) + 25, font.getStringHeight(leftLabel) + 50, x, y)) {
            listener.onBack(0);
            return true;
        }
        if (KeyCheck.isInside(GameConfig.rightLabelX - 25, GameConfig.labelY - 25, font.getStringWidth(rightLabel) + 50, font.getStringHeight(rightLabel) + 50, x, y)) {
            listener.onBack(1);
            return true;
        }
        return false;
    }
}
