package app.menu;

import fonts.Font;
import util.KeyCheck;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Word-wrapped text in a box, scrolled by a line per Up/Down or with the finger. The icon at the
 * right edge of the box shows how far the text is scrolled.
 */
public final class ScrollText {

    private String text;
    private Font font;
    private int width;
    private int height;
    private Image icon;
    private int anchor;
    private int textHeight;
    private int offset = 0;
    private int lastY;
    private boolean dragging = false;

    public ScrollText(String text, Font font, int width, int height, Image icon, int anchor) {
        this.text = text;
        this.font = font;
        this.width = width - icon.getWidth();
        this.height = height;
        this.icon = icon;
        this.anchor = anchor;
        textHeight = font.wrapLines(text, this.width, -1) * font.getHeight();
    }

    public final void paint(Graphics g, int x, int y) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(x, y, width, height);
        font.drawTextArea(g, text, x, y - offset, width, textHeight, anchor);
        g.setClip(clipX, clipY, clipWidth, clipHeight);

        int iconY = y;
        if (textHeight > height) {
            iconY += (height - icon.getHeight()) * offset / (textHeight - height);
        }
        g.drawImage(icon, x + width, iconY, Graphics.TOP | Graphics.LEFT);
    }

    public final void keyPressed(int gameAction) {
        if (KeyCheck.isUp(gameAction)) {
            scrollBy(-font.getHeight());
        }
        if (KeyCheck.isDown(gameAction)) {
            scrollBy(font.getHeight());
        }
    }

    /**
     * The text follows the finger: the first drag event of a touch only records where it is.
     */
    public final void pointerDragged(int x, int y) {
        if (dragging) {
            scrollBy(lastY - y);
        }
        dragging = true;
        lastY = y;
    }

    public final void pointerReleased(int x, int y) {
        dragging = false;
    }

    private void scrollBy(int dy) {
        offset += dy;
        if (offset > textHeight - height) {
            offset = textHeight - height;
        }
        if (offset < 0) {
            offset = 0;
        }
    }
}
