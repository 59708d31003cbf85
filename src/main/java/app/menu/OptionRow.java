/*
 * Draws a centred vertical list of labels inside a box that the caller passes to paint, which also
 * stores that box for pointerPressed. Rows are fixed labels or two-way toggles, and row 1's state
 * is synced with the mute flag on every paint. Activating a row by key or by tap runs runAction,
 * which maps the row index to LevelScreen or game states: 0 re-applies the current level state
 * unless it is 31 or 34, 2 sets game state 6, 3 opens a dialog with level state 32, and 4 sets
 * game state 4.
 */
package app.menu;

import fonts.Font;
import com.garlevel.diamond.view.Dialog;
import com.garlevel.diamond.view.GameCanvas;
import com.garlevel.diamond.view.GameConfig;
import com.garlevel.diamond.view.LevelScreen;
import com.garlevel.diamond.view.MusicPlayer;
import util.KeyCheck;

import javax.microedition.lcdui.Graphics;

public final class OptionRow {

  private int currentX;
  private int currentY;
  private int selected = 0;
  public static Dialog dialog;
  private boolean lastLevel = false;
  // Option of row and index
  private String[][] items;
  private int[] states;
  //Font to print items
  private Font font;

  public OptionRow(Font font, String[][] items) {
    this.font = font;
    this.items = items;
    this.states = new int[items.length];
  }
  /**
   * Box from the last paint; pointerPressed uses it, so paint must run first.
   */
  private int left;
  private int top;
  private int width;
  private int height;

  public final void paint(Graphics g, int left, int top, int width, int height) {

    // lastLevel only ever turns true, once the current level is the last one, and then stays true.
    if (GameConfig.currentLevel == GameConfig.levelCount - 1) {
      lastLevel = true;
    }

    // Sync the sound row with the player state
    if (MusicPlayer.getInstance().isMuted()) {
      states[1] = 1;
    } else {
      states[1] = 0;
    }
    this.height = height;
    this.width = width;
    this.left = left;
    this.top = top;

    // Adds rowSpacing plus half the space left after n text heights and n + 1 gaps. For example,
    // height 200 with 5 rows 20 high and spacing 10 gives 160 used, so the first row starts at top
    // + 30; every row uses row 0's height.
    currentY = top + (GameConfig.rowSpacing + ((height - (items.length * font.getStringHeight(items[0][0]) + GameConfig.rowSpacing * (items.length + 1))) >> 1));
    for (int i = 0; i < items.length; i++) {
      // Centring uses the width of the label that the row shows.
      currentX = left + ((width - font.getStringWidth(items[i][states[i]])) >> 1);

      if (selected == i) {
        // The selected row is drawn in style 1 and the others in style 0.
        font.setStyle(1);
      } else {
        font.setStyle(0);
      }

      if (items[i].length == 1) {
        font.drawString(g, items[i][0], currentX, currentY, 20);
      }
      if (items[i].length == 2) {
        font.drawString(g, items[i][states[i]], currentX, currentY, 20);
      }
      currentY += font.getStringHeight(items[i][0]) + GameConfig.rowSpacing;
    }
  }

  private void toggleSelected() {
    if (items[selected].length == 2) {
      states[selected] = 1 - states[selected];
    }
  }

  public final void keyPressed(int gameAction) {
    if (KeyCheck.isUp(gameAction)) {
      selected = selected > 0 ? selected - 1 : items.length - 1;
    }
    if (KeyCheck.isDown(gameAction)) {
      selected = selected < items.length - 1 ? selected + 1 : 0;
    }
    if (KeyCheck.isLeft(gameAction)) {
      toggleSelected();
    }
    if (KeyCheck.isRight(gameAction)) {
      toggleSelected();
    }
    if (KeyCheck.isFire(gameAction)) {
      if (items[selected].length == 2) {
        toggleSelected();
        MusicPlayer.getInstance().toggleSound();
      }
      // A toggle row flips its label and the sound before its action runs; row 1's action does
      // nothing more.
      runAction(selected);
    }
  }

  private void runAction(int option) {
    switch (option) {
      case 0:
        if (LevelScreen.getState() == 31 || LevelScreen.getState() == 34) {
          break;
        }


        if (LevelScreen.getState() == 25) {
          // Marks a resume when the state being re-applied is 25.
          LevelScreen.resumePending = true;
        }
        // Re-applies the current state.
        LevelScreen.setState(LevelScreen.getState());
        break;

      case 1:
        break;

      case 2:
        GameCanvas.setGameState(6);


        break;

      case 3:
        // Option 3 acts only before the last level. The dialog is kept in a static field.
        if (!lastLevel) {
          dialog = new Dialog(null);
          LevelScreen.setState(32);
        }
        break;

      case 4:
        GameCanvas.setGameState(4);
        break;
    }
  }

  public final boolean pointerPressed(int x, int y) {

    currentY = top + (GameConfig.rowSpacing + ((height - (items.length * font.getStringHeight(items[0][0]) + GameConfig.rowSpacing * (items.length + 1))) >> 1));
    for (int i = 0; i < items.length; i++) {
      // Each hit band spans the full box width and starts half a spacing above the text, so
      // neighbouring bands touch.
      currentX = left;
      if (KeyCheck.isInside(currentX,
          currentY - (GameConfig.rowSpacing >> 1),
          width,
          font.getStringHeight(items[i][states[i]]) + GameConfig.rowSpacing,
          x, y)) {
        selected = i;
        if (items[selected].length == 2) {
          toggleSelected();
          MusicPlayer.getInstance().toggleSound();
        }

        font.setStyle(1);
        // After a hit the loop keeps checking later rows, and the method returns false in every
        // case.
        runAction(selected);
      }
      currentY += font.getStringHeight(items[i][0]) + GameConfig.rowSpacing;
    }
    return false;
  }
}
