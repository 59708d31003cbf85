/*
 * Draws a vertical list of rows stacked upward from the bottom of the screen above two end caps.
 * Each row is either a fixed label (one entry) or a two-way toggle (two entries, with states[i]
 * choosing which to show). Keys and taps change the selection; activating a toggle flips its state
 * and the music player's sound, and then the listener gets onConfirm for keys or onOption for
 * taps, with the row index. Row 1's state is rewritten from the player's mute flag on every paint.
 */
package app.menu;

import fonts.Font;
import com.garlevel.diamond.view.GameConfig;
import com.garlevel.diamond.view.MusicPlayer;
import util.KeyCheck;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class OptionMenu extends Screen {

	/**
	 * states[i] picks the label shown by row i when the row has two entries.
	 */
	public int[] states;
	private int selected = 0;
	private String[][] items;
	private Font font;

	public OptionMenu(Font f, String[][] items, String title, String left, String right) {
		super(f, title, left, right);
		this.font = f;
		this.items = items;
		states = new int[items.length];

		// Set default state
		if (this.items[selected].length == 3) {
			states[selected]++;
			if (states[selected] >= 3) {
				states[selected] = 0;
			}
		}
	}

	private int bottomY;
	private int startX;

	protected final void paint(Graphics g) {

		// Sync the sound row with the player state
		if (MusicPlayer.getInstance().isMuted()) {
			// Row 1 must exist; state 1 shows the muted label and 0 the unmuted one.
			states[1] = 1;
		} else {
			states[1] = 0;
		}

		bottomY = GameConfig.screenHeight - GameConfig.capImage.getImage().getHeight();

		startX = (GameConfig.screenWidth - GameConfig.rowImage.getImage().getWidth()) >> 1;

		// Caps sit at both ends of the row width along the screen bottom.
		g.drawImage(GameConfig.capImage.getImage(), startX, bottomY, 0);
		g.drawImage(GameConfig.capImage.getImage(), startX + GameConfig.rowImage.getImage().getWidth() - GameConfig.capImage.getImage().getWidth(), bottomY, 0);

		bottomY -= GameConfig.rowImage.getImage().getHeight();

		// Rows are laid out from the last item upward, so the last item sits just above the caps
		// and item 0 is at the top.
		for (int i = items.length - 1; i >= 0; --i) {
			if (selected == i) {
				g.drawImage(GameConfig.rowImage.getImage(), startX, bottomY, 0);
				g.drawImage(GameConfig.highlightImage.getImage(), startX, bottomY, 0);
			} else {
				g.drawImage(GameConfig.rowImage.getImage(), startX, bottomY, 0);
			}

			if (items[i].length == 1) {
				// Text is centred in the row and raised by half of textOffset.
				font.drawString(g, items[i][0], startX + ((GameConfig.rowImage.getImage().getWidth() - (font.getStringWidth(items[i][0]))) >> 1), bottomY + ((GameConfig.rowImage.getImage().getHeight() - font.getStringHeight(items[i][0]) - GameConfig.textOffset) >> 1), 20);
			} else if (items[i].length == 2) {
				font.drawString(g, items[i][states[i]], startX + ((GameConfig.rowImage.getImage().getWidth() - (font.getStringWidth(items[i][states[i]]))) >> 1), bottomY + ((GameConfig.rowImage.getImage().getHeight() - font.getStringHeight(items[i][states[i]]) - GameConfig.textOffset) >> 1), 20);
			}

			bottomY -= GameConfig.rowImage.getImage().getHeight();
		}
	}

	private void toggleSelected() {
		if (items[selected].length == 2) {
			// Flips between 0 and 1; rows with one entry are left alone.
			states[selected] = 1 - states[selected];
		}
	}

	protected final void keyPressed(int gameAction) {
		// Up and Down move the selection only when the listener is an ExitMenu, wrapping at both
		// ends.
		if (KeyCheck.isUp(gameAction) && listener instanceof ExitMenu) {
			selected = selected > 0 ? selected - 1 : items.length - 1;
		}
		if (KeyCheck.isDown(gameAction) && listener instanceof ExitMenu) {
			selected = selected < items.length - 1 ? selected + 1 : 0;
		}
		if (KeyCheck.isLeft(gameAction) && items[selected].length == 2) {
			toggleSelected();
		}
		if (KeyCheck.isRight(gameAction) && items[selected].length == 2) {
			toggleSelected();
		}
		if (KeyCheck.isFire(gameAction)) {
			if (items[selected].length == 2) {
				toggleSelected();
				MusicPlayer.getInstance().toggleSound();
			}
			if (listener != null) {
				listener.onConfirm(selected);
			}
		}
	}

	public final void pointerPressed(int x, int y) {
		// Touch area to go back
		if (listener != null && KeyCheck.isBackKey(x)) {
			keyPressed(Canvas.FIRE);
		} else {
			super.pointerPressed(x, y);
		}
	}

	public final boolean pointerReleased(int x, int y) {
		// Left label
		if (KeyCheck.isInside(GameConfig.leftLabelX, GameConfig.labelY - 25, font.getStringWidth(leftLabel) + 25, font.getStringHeight(leftLabel) + 50, x, y)) {
			super.pointerReleased(x, y);
			return true;
		} // Right label
		else if (KeyCheck.isInside(GameConfig.rightLabelX - 25, GameConfig.labelY - 25, font.getStringWidth(rightLabel) + 50, font.getStringHeight(rightLabel) + 50, x, y)) {
			if (listener != null) {
				keyPressed(Canvas.FIRE);
				return true;
			}
		} // Options background
		else {

			int bottomY = GameConfig.screenHeight - GameConfig.capImage.getImage().getHeight();
			int startX = (GameConfig.screenWidth - GameConfig.rowImage.getImage().getWidth()) >> 1;
			bottomY -= GameConfig.rowImage.getImage().getHeight();

			for (int i = items.length - 1; i >= 0; --i) {
				// Rows are tested in the same bottom-up order as paint, using the highlight's
				// size, offset 20 pixels right of the row start.
				if (KeyCheck.isInside(startX + 20, bottomY, GameConfig.highlightImage.getImage().getWidth(), GameConfig.highlightImage.getImage().getHeight(), x, y)) {
					selected = i;
					if (items[i].length == 2) {
						toggleSelected();
						MusicPlayer.getInstance().toggleSound();
					}
					if (listener != null) {
						listener.onOption(selected);
					}
					return true;
				}
				bottomY -= GameConfig.rowImage.getImage().getHeight();
			}

		}

		return false;
	}
}
