/*
 * Turns selections from an OptionMenu into game state changes or application exit. onOption, which
 * taps trigger, and onConfirm, which keys trigger, share the same switch, so both inputs behave
 * alike. Option 0 goes to state 8, 3 to state 10, -1 to state 6, 1 restarts music when unmuted,
 * and 2 closes the app.
 */
package app.menu;

import fonts.Font;
import com.garlevel.diamond.view.DiamondMidlet;
import com.garlevel.diamond.view.GameCanvas;
import com.garlevel.diamond.view.MusicPlayer;
import social.GameController;

public final class ExitMenu extends OptionMenu implements MenuListener {

  public ExitMenu(Font f, String[][] items, String title, String left, String right) {
    super(f, items, title, left, right);
    listener = this;

  }

  /**
   * Only option 1 acts, moving to state 6; option 0 does nothing.
   */
  public final void onBack(int option) {
    switch (option) {
      case 0:
        break;
      case 1:
        GameCanvas.setGameState(6);
        break;
    }
  }

  public final void onOption(int option) {
    switch (option) {
      case -1:
        GameCanvas.setGameState(6);
        break;
      case 0:
        GameCanvas.setGameState(8);
        break;
      case 1:
        // When row 1 has two labels, OptionMenu has already toggled the sound before calling here,
        // so play runs only if that toggle left it unmuted.
        if (MusicPlayer.getInstance().isMuted()) {
        } else {
          MusicPlayer.getInstance().play();
        }
        break;
      case 6:
        break;
      case 2:
        exitGame();
        break;
      case 3:
        GameCanvas.setGameState(10);
        break;
    }
  }

  /**
   * Toggles sound, then ends the application through notifyDestroyed.
   */
  private static void exitGame() {
    MusicPlayer.getInstance().toggleSound();
    // Writes GameController.likeCount to standard output just before the midlet is destroyed.
    System.out.println("likcount" + GameController.likeCount);

    DiamondMidlet.midlet.notifyDestroyed();
  }

  public final void onConfirm(int option) {
    switch (option) {
      case -1:
        GameCanvas.setGameState(6);
        break;
      case 0:
        GameCanvas.setGameState(8);
        break;
      case 1:
        if (MusicPlayer.getInstance().isMuted()) {
        } else {
          MusicPlayer.getInstance().play();
        }
        break;
      case 6:
        break;
      case 2:
        exitGame();
        break;
      case 3:
        GameCanvas.setGameState(10);
        break;
    }
  }
}
