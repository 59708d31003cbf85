package device;

import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for the handset's sound engine, which is not part of this project. Both calls do
 * nothing; the game's music goes through MusicPlayer.
 */
public final class AudioEngine {

    public static void start() {
    }

    public static void setCanvas(Canvas canvas) {
    }
}
