/*
 * Runs the slow work of one state change away from the render thread. It reads GameCanvas's state
 * once when it starts, does that state's work, then calls setGameState with the next state. Any
 * exception is swallowed, which leaves the state unchanged.
 */
package com.garlevel.diamond.view;

import util.Delay;
import util.KeyCheck;

final class StateThread implements Runnable {

    private final GameCanvas gameCanvas;

    StateThread(GameCanvas canvas) {
        gameCanvas = canvas;
    }

    public final void run() {
        try {
            switch (GameCanvas.getGameState()) {
                case 0:
                    // Both splash states store the canvas size and then hold for one second, so
                    // each splash shows for at least that long before the move to 1 and then to 2.
                    GameConfig.screenHeight = gameCanvas.getHeight();
                    GameConfig.screenWidth = gameCanvas.getWidth();
                    System.out.println("from class laoder   :: getWidth: " + GameConfig.screenWidth + " Height :" + GameConfig.screenHeight);
                    Delay.pause(1000);
                    GameCanvas.setGameState(1);
                    break;
                case 1:
                    GameConfig.screenHeight = GameCanvas.getInstance().getHeight();
                    GameConfig.screenWidth = GameCanvas.getInstance().getWidth();
                    Delay.pause(1000);
                    System.out.println("Constant.STATE_SOFTGAME");
                    GameCanvas.setGameState(2);
                    break;
                case 4: {
                    // In-level sprites and the backdrop are released before the menu sprites load;
                    // then state 5 shows the exit menu.
                    GameConfig.backdrop.reset();
                    GameCanvas.clearObjects();
                    gameCanvas.initResources();
                    GameCanvas.setGameState(5);
                    break;
                }
                case 6:
                    // refreshLevelData needs currentLevel already set, resetObjects frees the menu
                    // sprites before initTheme loads the level's, and LevelScreen is loaded before
                    // it is reset.
                    GameCanvas.refreshLevelData();
                    GameCanvas.resetObjects();
                    GameCanvas.initTheme();
                    GameCanvas.getLevelScreen(gameCanvas).load();
                    GameCanvas.getLevelScreen(gameCanvas).reset();
                    GameCanvas.setGameState(9);
                    break;
                case 7:
                    // No change happens once maxUnlockedLevel exceeds levelCount. From unlocked 3
                    // and currentLevel 3, both become 4 and "4" is stored. From unlocked 5 and
                    // currentLevel 3, only currentLevel moves, to 4.
                    if (GameConfig.maxUnlockedLevel <= GameConfig.levelCount) {
                        if (GameConfig.maxUnlockedLevel > GameConfig.currentLevel) {
                            GameConfig.currentLevel++;
                        } else {
                            GameConfig.maxUnlockedLevel++;
                            GameConfig.currentLevel++;
                            String progress = GameConfig.maxUnlockedLevel + "";
                            KeyCheck.writeRecord(GameConfig.progressKey, progress.getBytes());
                        }
                    }
                    // The theme sprites loaded in state 6 are kept. Only the level data and
                    // LevelScreen are loaded again, for the currentLevel just advanced.
                    GameCanvas.refreshLevelData();
                    GameCanvas.getLevelScreen(gameCanvas).load();
                    GameCanvas.getLevelScreen(gameCanvas).reset();
                    GameCanvas.setGameState(9);
                    break;
            }
        } catch (Exception e) {
        }
    }
}
