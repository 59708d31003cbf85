/*
 * Turns eight swatch images into packed RGB ints, one per colour role, by reading the top-left
 * pixel of each. The shadow colour is passed in as a plain int. Drawing code reads the public
 * fields directly.
 */
package app.menu;

import javax.microedition.lcdui.Image;

/**
 * The colours of a level, each read from the pixel of a 1x1 swatch image.
 */
public final class ThemeColors {

    public int background;
    public int panel;
    public int text;
    public int accent;
    public int label;
    public int highlight;
    public int border;
    public int frame;
    public int shadow;

    public ThemeColors(Image background, Image panel, Image text, Image accent, Image label, Image highlight, Image border, Image frame, int shadow) {
        this.background = colorOf(background);
        this.panel = colorOf(panel);
        this.text = colorOf(text);
        this.accent = colorOf(accent);
        this.label = colorOf(label);
        this.highlight = colorOf(highlight);
        this.border = colorOf(border);
        this.frame = colorOf(frame);
        this.shadow = shadow;
    }

    private static int colorOf(Image swatch) {
        int[] rgb = new int[1];
        swatch.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        // getRGB yields ARGB; the mask drops the alpha byte, so 0xFF336699 becomes 0x336699, a
        // form setColor accepts.
        return rgb[0] & 0xFFFFFF;
    }
}
