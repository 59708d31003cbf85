/*
 * Shows a scrolling block of text under a panel with a fixed "Credits" heading, and acts as its
 * own MenuListener on top of Screen. The constructor sizes a ScrollText to the screen less the
 * side padding, a bottom band and the title height. paint draws the panel and heading, then has
 * the scroller draw at that same padding and band. Key presses and drags go straight to the
 * scroller, while releases reach it only after Screen's handler declines them. Back option 0 moves
 * the game to state 5.
 */
package app.menu;

import fonts.Font;
import com.garlevel.diamond.view.GameCanvas;
import com.garlevel.diamond.view.GameConfig;

import javax.microedition.lcdui.Graphics;

public final class CreditsScreen extends Screen implements MenuListener {

    private ScrollText scroller;
    private String text;
    private int padding;
    private int bottomHeight;
    private String title;

    public CreditsScreen(Font f, String text, String title, String left, String right) {
        super(f, title, left, right);
        this.text = text;
        this.title = title;
        // Routes the base Screen's menu callbacks to this object.
        listener = this;
        padding = 15;
        // The bottom bar height less 20, used both to shrink the scroller's height and as its y
        // origin in paint.
        bottomHeight = GameConfig.bottomBarImage.getImage().getHeight() - 20;

        //Create new scroll text
        scroller = new ScrollText(this.text,
                f,//Font
                GameConfig.screenWidth - padding,//Width
                GameConfig.screenHeight - bottomHeight - f.getStringHeight(this.title),//Height
                GameConfig.scrollIcon.getImage(),//Scroll Image
                20);//Anchor
    }

    protected final void paint(Graphics g) {
       
        //Credit box
        int titleX = (GameConfig.screenWidth - GameConfig.panelImage.getImage().getWidth()) >> 1;
        // Centres the panel vertically in the same band that bottomHeight measures; a panel taller
        // than that band gets a negative y.
        int titleY=(GameConfig.bottomBarImage.getImage().getHeight() - 20 - GameConfig.panelImage.getImage().getHeight())>>1;
        g.drawImage(GameConfig.panelImage.getImage(), titleX,titleY, 20);
        GameConfig.textFont.drawString(g, "Credits", titleX + ((GameConfig.panelImage.getImage().getWidth() - GameConfig.textFont.getStringWidth("Credits")) >> 1), titleY + ((GameConfig.panelImage.getImage().getHeight() - GameConfig.textFont.getStringHeight("Credits")) >> 1), 20);
        
        // Set font style
        font.setStyle(1);
        
        // Draw scrolling text
        scroller.paint(g, padding, bottomHeight);
    }

    protected final void keyPressed(int gameAction) {
        scroller.keyPressed(gameAction);
    }

    public final void pointerDragged(int x, int y) {
        scroller.pointerDragged(x, y);
    }

    public final boolean pointerReleased(int x, int y) {
        // Screen's handler gets the first chance; only when it returns false does the release go
        // to the scroller and count as handled.
        if (!super.pointerReleased(x, y)) {
            scroller.pointerReleased(x, y);
            return true;
        }
        return false;
    }

    public final void onOption(int option) {
    }

    public final void onConfirm(int option) {
    }

    /**
     * Only option 0 acts; other values are ignored.
     */
    public final void onBack(int option) {
        switch (option) {
            case 0:
								GameCanvas.setGameState(5);
                break;
        }
    }
}
