package fonts;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A system font with two colours: style 0 is the normal colour and style 1 the highlight.
 */
public final class Font {

    private javax.microedition.lcdui.Font font;
    private int[] colors;
    private int style = 0;

    public Font(javax.microedition.lcdui.Font font, int color, int highlight) {
        this.font = font;
        colors = new int[] {color, highlight};
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final void drawString(Graphics g, String s, int x, int y, int anchor) {
        g.setFont(font);
        g.setColor(colors[style]);
        g.drawString(s, x, y, anchor);
    }

    public final int getStringWidth(String s) {
        return font.stringWidth(s);
    }

    public final int getStringHeight(String s) {
        return font.getHeight();
    }

    public final int getHeight() {
        return font.getHeight();
    }

    /**
     * The number of lines s takes when wrapped at width, at most max of them (-1: no limit).
     */
    public final int wrapLines(String s, int width, int max) {
        int count = wrap(s, width).size();
        return (max >= 0 && count > max) ? max : count;
    }

    /**
     * Draws s wrapped at w, line under line from y while the lines fit in h. With HCENTER in
     * anchor each line is centred in w, else it starts at x.
     */
    public final void drawTextArea(Graphics g, String s, int x, int y, int w, int h, int anchor) {
        Vector lines = wrap(s, w);
        for (int i = 0; i < lines.size() && (i + 1) * getHeight() <= h; i++) {
            if ((anchor & Graphics.HCENTER) != 0) {
                drawString(g, (String) lines.elementAt(i), x + (w >> 1), y + i * getHeight(), Graphics.TOP | Graphics.HCENTER);
            } else {
                drawString(g, (String) lines.elementAt(i), x, y + i * getHeight(), Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /**
     * Splits s at new lines, then between words so that each line fits width. A word wider than
     * width stands alone on its line.
     */
    private Vector wrap(String s, int width) {
        Vector lines = new Vector();
        int start = 0;
        while (start <= s.length()) {
            int end = s.indexOf('\n', start);
            if (end < 0) {
                end = s.length();
            }
            String line = "";
            int i = start;
            while (i < end) {
                int space = s.indexOf(' ', i);
                if (space < 0 || space > end) {
                    space = end;
                }
                String word = s.substring(i, space);
                String longer = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && font.stringWidth(longer) > width) {
                    lines.addElement(line);
                    line = word;
                } else {
                    line = longer;
                }
                i = space + 1;
            }
            lines.addElement(line);
            start = end + 1;
        }
        return lines;
    }
}
