/*
 * Finds a sound resource relative to the player's class and records whether it was found. If
 * preload was set before load, the whole stream is also copied into memory in 512-byte chunks.
 * isReady, isInMemory and getBytes report the outcome.
 */
package com.garlevel.diamond.view;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * One sound file of MusicPlayer. A clip is ready once its file is found; a preloaded clip also
 * keeps the file's bytes in memory.
 */
public final class SoundClip {

    public String fileName;
    public boolean isLooping;
    private MusicPlayer player;
    private boolean preload = false;
    private boolean ready = false;
    private byte[] bytes;

    public SoundClip(MusicPlayer player, String fileName, boolean isLooping) {
        this.player = player;
        this.fileName = fileName;
        this.isLooping = isLooping;
    }

    /**
     * Takes effect only if set before load.
     */
    public final void setPreload(boolean preload) {
        this.preload = preload;
    }

    public final void load() {
        InputStream is = player.getClass().getResourceAsStream("/" + fileName);
        // A missing resource leaves ready false and bytes null.
        if (is == null) {
            return;
        }
        try {
            if (preload) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[512];
                int n;
                // read returns -1 at end of stream; a zero-byte read also ends the loop.
                while ((n = is.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                bytes = out.toByteArray();
            }
            // An exception while reading is swallowed before this line and leaves ready false.
            ready = true;
            is.close();
        } catch (Exception e) {
        }
    }

    public final boolean isReady() {
        return ready;
    }

    public final boolean isInMemory() {
        return bytes != null;
    }

    public final byte[] getBytes() {
        return bytes;
    }
}
