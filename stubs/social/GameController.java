package social;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the publisher's "like" service, which is not part of this project. It counts likes
 * and its scene draws and handles nothing; the game never enters the service's states 37 and 38.
 */
public final class GameController {

    public static int likeCount = 0;
    public static GameController scene = new GameController();

    public static void update() {
    }

    public static void onLike() {
        likeCount++;
    }

    public static void onExit() {
    }

    public void paint(Graphics g) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerDragged(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    public void keyPressed(int key, int gameAction) {
    }
}
