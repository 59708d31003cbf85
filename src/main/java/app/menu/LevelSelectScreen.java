/*
 * Shows a paged grid of level cells, 12 per page in 3 columns and 4 rows, opening on
 * GameConfig.currentLevel. cursor is a global level index; keyPressed splits it into row and
 * column, where rows count across pages so page p holds rows 4p to 4p+3, moves those, then
 * rebuilds cursor. paint and pointerReleased each recompute the same grid geometry, so tap areas
 * line up with the drawn cells. Picking a level at or below maxUnlockedLevel stores it in
 * currentLevel and sets game state 6, while back option 0 sets state 5.
 */
package app.menu;

import fonts.Font;
import com.garlevel.diamond.view.Bubble;
import com.garlevel.diamond.view.GameCanvas;
import com.garlevel.diamond.view.GameConfig;
import util.KeyCheck;

import javax.microedition.lcdui.Graphics;

public final class LevelSelectScreen extends Screen implements MenuListener {

	private Font font;
	private int gridY;
	private int gridX;
	private int gridWidth;
	private int gridHeight;
	/**
	 * Zero-based index of the highlighted level across all pages; level i is labelled i + 1.
	 */
	private int cursor = 0;
	private int levelCount;
	private int page = 0;
	private int perPage;
	private int pageCount;
	//cursor 
	private int row;
	private int column;

	public LevelSelectScreen(Font f, int levelCount, String title, String left, String right) {
		super(f, title, left, right);
		this.font = f;
		this.levelCount = levelCount;
		listener = this;
		perPage = 12;
		// This is the last page index, not a count. E.g. 30 levels give 2 (pages 0..2, with 6
		// cells on the last), and 24 give 1.
		pageCount = (levelCount - 1) / perPage;
		// The screen opens on the page that holds the cursor.
		cursor = GameConfig.currentLevel;
		// For example, a current level of 13 opens page 1.
		page = cursor / perPage;
	}

	protected final void paint(Graphics g) {

    //Check to make sure we have a page
		if (page <= pageCount) {

			// Centres the title panel, four cell rows and five paddings within the screen height
			// less 30.
			gridY = (GameConfig.screenHeight - (30) - (GameConfig.levelCellImage.getImage().getHeight() << 2) - GameConfig.panelImage.getImage().getHeight() - GameConfig.cellPadding * 5) >> 1;
			// Centres three cells and four paddings across the screen width.
			gridX = (GameConfig.screenWidth - ((GameConfig.levelCellImage.getImage().getWidth() * 3) + (GameConfig.cellPadding << 2))) >> 1;

      //Text that displays the title
			int titleX = (GameConfig.screenWidth - GameConfig.panelImage.getImage().getWidth()) >> 1;
			g.drawImage(GameConfig.panelImage.getImage(), titleX, gridY, 20);
			GameConfig.textFont.drawString(g, GameConfig.titleText, titleX + ((GameConfig.panelImage.getImage().getWidth() - GameConfig.textFont.getStringWidth(GameConfig.titleText)) >> 1), gridY + ((GameConfig.panelImage.getImage().getHeight() - GameConfig.textFont.getHeight()) >> 1), 20);
			// The grid starts directly below the title panel.
			gridY += GameConfig.panelImage.getImage().getHeight();

			gridWidth = (GameConfig.levelCellImage.getImage().getWidth() * 3) + (GameConfig.cellPadding << 2);
			gridHeight = (GameConfig.levelCellImage.getImage().getHeight() << 2) + GameConfig.cellPadding * 5;

			g.setColor(0x00);
			g.fillRect(gridX, gridY, gridWidth, gridHeight);

			// Paint next page
			if (page != pageCount) {
				// Centred in the space to the right of the grid; omitted on the last page.
				g.drawImage(GameConfig.nextArrowImage.getImage(), gridX + gridWidth + ((GameConfig.screenWidth - (gridX + gridWidth) - GameConfig.nextArrowImage.getImage().getWidth()) >> 1), gridY + (((gridHeight - GameConfig.nextArrowImage.getImage().getHeight()) >> 1)), 20);
			}

			// Paint prev page
			if (page != 0) {
				// The x is half of gridX less prevArrowAltImage's width, placing the arrow in the
				// gap left of the grid.
				g.drawImage(GameConfig.prevArrowImage.getImage(), (gridX - GameConfig.prevArrowAltImage.getImage().getWidth()) >> 1, gridY + (((gridHeight - GameConfig.prevArrowImage.getImage().getHeight()) >> 1)), 20);
			}

			// Set indexes to draw
			int i1 = page * perPage;
			int i2 = i1 + perPage;
			if (i2 > levelCount) {
				i2 = levelCount;
			}

			gridX += GameConfig.cellPadding;
			gridY += GameConfig.cellPadding;
			int drawX = gridX;
			int drawY = gridY;
			int cellCount = 0;
			// Vertical gap between rows: the grid height less two outer paddings and four cell
			// heights, split into three gaps. Since gridHeight is 4H + 5P, this works out to
			// exactly P, the cell padding.
			int cellSpacing = ((gridHeight - (GameConfig.cellPadding << 1) - GameConfig.levelCellImage.getImage().getHeight() * 4) / 3);

			// Paint cells
			for (int i = i1 ; i < i2; i++) {
				if (i <= GameConfig.maxUnlockedLevel) {
					g.drawImage(GameConfig.levelCellImage.getImage(), drawX, drawY, 20);
					font.setStyle(0);
					// The label's bottom edge sits at the cell's vertical middle, centred
					// horizontally.
					font.drawString(g, "" + (i + 1), drawX + ((GameConfig.levelCellImage.getImage().getWidth() - font.getStringWidth("" + (i + 1))) >> 1), drawY + (((GameConfig.levelCellImage.getImage().getHeight() >> 1) - font.getStringHeight("" + (i + 1)))), 20);

					if (i >= 0) {
						// levelDataList must hold at least i+1 elements. Stars are drawn left to right,
						// getCount() of them.
						Bubble status = (Bubble) GameConfig.levelDataList.elementAt(i);
						// Star origin is offset from each cell's top-left corner, with the stars
						// running rightward from there.
						itemX = drawX + GameConfig.starOffsetX;
						itemY = (drawY + GameConfig.starOffsetY);

						for (int j = 0; j < status.getCount(); ++j) {
							g.drawImage(GameConfig.starImage.getImage(), itemX, itemY, 20);
							itemX += GameConfig.starImage.getImage().getWidth() + GameConfig.starSpacing;
						}
					}
				} else {
					// Cells above maxUnlockedLevel use the locked image and font style 1 and draw
					// no stars.
					font.setStyle(1);
					g.drawImage(GameConfig.lockedCellImage.getImage(), drawX, drawY, 20);
					font.drawString(g, "" + (i + 1), drawX + ((GameConfig.lockedCellImage.getImage().getWidth() - font.getStringWidth("" + (i + 1))) >> 1), drawY + (((GameConfig.lockedCellImage.getImage().getHeight() >> 1) - font.getStringHeight("" + (i + 1)))), 20);
				}

				// Draw cursor
				if (i == cursor) {
					// The cursor image sits one pixel up and left of the cell.
					g.drawImage(GameConfig.cursorImage.getImage(), drawX - 1, drawY - 1, 20);
				}

				// Update draw position
				drawX += GameConfig.levelCellImage.getImage().getWidth() + GameConfig.cellPadding;
				cellCount++;
				// After every third cell, drawing moves down one cell height plus cellSpacing and
				// back to the left column.
				if (cellCount % 3 == 0) {
					drawY += GameConfig.levelCellImage.getImage().getHeight() + cellSpacing;
					itemY = drawY;
				}
				if (cellCount % 3 == 0) {
					drawX = gridX;
					itemX = drawX;
				}
			}
		}
	}
	/**
	 * Star drawing position, rewritten for each unlocked cell during paint.
	 */
	private int itemX;
	private int itemY;

	public final void onConfirm(int option) {
		switch (option) {
			case 0:
				// Starts the highlighted level only if it is unlocked; onBack option 1 below does
				// the same.
				if (cursor <= GameConfig.maxUnlockedLevel) {
					GameConfig.currentLevel = cursor;
					GameCanvas.setGameState(6);
				}
				break;
		}
	}

	public final void onBack(int option) {
		switch (option) {
			case 0:
				GameCanvas.setGameState(5);
				break;
			case 1:
				if (cursor <= GameConfig.maxUnlockedLevel) {
					GameConfig.currentLevel = cursor;
					GameCanvas.setGameState(6);
				}
				break;

		}
	}

	protected final void keyPressed(int gameAction) {
		// Split cursor into row and column
		row = cursor;
		row /= 3;
		column = cursor;
		column %= 3;

		// Move cursor up
		if (KeyCheck.isUp(gameAction)) {
			//Check to see if we can move on the page
			if (row > (page - 1) * 4 + 4 && row < page * 4 + 4) {
				row--;
			}
			cursor = row * 3 + column;
		}

		// move cursor down
		if (KeyCheck.isDown(gameAction)) {
			// Check to see if we can move on the page
			if (row < page * 4 + 4 - 1 && row > (page - 1) * 4 + 4 - 1 && (row + 1) * 3 + column < levelCount) {
				row+=1;
			}
			cursor = row * 3 + column;
		}

		if (KeyCheck.isLeft(gameAction)) {

				// From column 0 the column becomes -1, which jumps to the bottom-right cell of the
				// previous page; on page 0 the page falls to -1 and is reset to cell 0.
				if (column > -1) {
					column--;
				}
			if (column == -1) {
				page--;
				column = 2;
				row = page * 4 + 4-1;
			}
			if (page == -1) {
				page = 0;
				row = 0;
				column = 0;
			}
			cursor = row * 3 + column;

		}
		// move cursor right
		if (KeyCheck.isRight(gameAction)) {

				// From column 2 or the last level, Right goes to the next page's top-left cell.
				// Past the last page it clamps to that page's first cell.
				if (column < 3) {
					column++;
				}
				// For example, with 30 levels, Right from cursor 29 makes column 3 and page 3,
				// which is then clamped back to page 2, row 8, column 0, so the cursor becomes 24.
				if(column==3 || row * 3 + column >= levelCount)
				{
            page++;
            column=0;
            row=page*4;
				}
				if(page==pageCount+1)
				{
					page=pageCount;
					 column=0;
					     row=page*4;
				}
			cursor = row * 3 + column;

		}

		//Run level
		if (KeyCheck.isFire(gameAction)) {
			// Starts the cursor's level only when it is unlocked.
			if (cursor <= GameConfig.maxUnlockedLevel) {
				GameConfig.currentLevel = cursor;
				GameCanvas.setGameState(6);
			}
		}
	}

	public final boolean pointerReleased(int x, int y) {
		if (!super.pointerReleased(x, y)) {

			// Repeats paint's layout locally, but gridWidth and gridHeight are the fields the last
			// paint left.
			int gridY = (GameConfig.screenHeight - (30) - (GameConfig.levelCellImage.getImage().getHeight() << 2) - GameConfig.panelImage.getImage().getHeight() - GameConfig.cellPadding * 5) >> 1;
			int gridX = (GameConfig.screenWidth - ((GameConfig.levelCellImage.getImage().getWidth() * 3) + (GameConfig.cellPadding << 2))) >> 1;
			gridY += GameConfig.panelImage.getImage().getHeight();

			if (page <= pageCount) {
				row = cursor / 3;
				column = cursor % 3;
				// Check next
				if (KeyCheck.isInside(gridX + gridWidth,
						gridY + ((gridHeight - GameConfig.nextArrowImage.getImage().getHeight()) >> 1) - (GameConfig.hitPadding >> 1),
						GameConfig.nextArrowImage.getImage().getWidth() + GameConfig.hitPadding,
						GameConfig.nextArrowImage.getImage().getHeight() + GameConfig.hitPadding,
						x, y) && page != pageCount) {
					page++;
					column = 0;
					row = page * 4;
				}

				// Check prev
				if (KeyCheck.isInside(gridX - GameConfig.hitPadding - GameConfig.prevArrowImage.getImage().getWidth(),
						gridY + ((gridHeight - GameConfig.prevArrowImage.getImage().getHeight()) >> 1) - (GameConfig.hitPadding >> 1),
						GameConfig.prevArrowImage.getImage().getWidth() + GameConfig.hitPadding,
						GameConfig.prevArrowImage.getImage().getHeight() + GameConfig.hitPadding,
						x, y) && page != 0) {
					page--;
					column = 2;
					row = page * 4 + 4 - 1;
				}

				// Rebuilt on every release from row and column, which a page change moves.
				cursor = row * 3 + column;

				int i1 = page * perPage;
				int i2 = i1 + perPage;
				if (i2 > levelCount) {
					i2 = levelCount;
				}

				int drawX = gridX + GameConfig.cellPadding;
				int drawY = gridY + GameConfig.cellPadding;
				int sX = drawX;
				int cellCount = 0;
				int cellSpacing = ((gridHeight - (GameConfig.cellPadding << 1) - GameConfig.levelCellImage.getImage().getHeight() * 4) / 3);

				// Check cells
				for (int i = i1; i < i2; i++) {
					if (i <= GameConfig.maxUnlockedLevel) {
						if (KeyCheck.isInside(drawX, drawY, GameConfig.levelCellImage.getImage().getWidth(), GameConfig.levelCellImage.getImage().getHeight(), x, y)) {
							cursor = i;
							GameConfig.currentLevel = cursor;
							GameCanvas.setGameState(6);
							return true;
						}
					}

					// Update draw position
					drawX += GameConfig.levelCellImage.getImage().getWidth() + GameConfig.cellPadding;
					cellCount++;
					if (cellCount % 3 == 0) {
						drawY += GameConfig.levelCellImage.getImage().getHeight() + cellSpacing;
					}
					if (cellCount % 3 == 0) {
						drawX = sX;
					}
				}
			}
		}
		// Returns false even after an arrow tap has changed the page.
		return false;
	}

	/**
	 * Sets game state 6 without changing currentLevel.
	 */
	public final void onOption(int option) {
		switch (option) {
			case 0:
				GameCanvas.setGameState(6);
				break;

		}
	}
}
