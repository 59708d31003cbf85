package com.garlevel.diamond.view;

import javax.microedition.lcdui.Image;

/**
 * An image resource that is loaded when asked for and can be dropped to free its memory.
 */
public final class LazyImage {

    private String file;
    private Image image;

    public LazyImage(String file) {
        this.file = file;
    }

    public final void load() {
        if (image == null) {
            try {
                image = Image.createImage("/" + file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void reset() {
        image = null;
    }

    public final Image getImage() {
        load();
        return image;
    }
}
