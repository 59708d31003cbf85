/*
 * Plays background sound through one MIDP Player on its own thread. loadSounds registers ten
 * SoundClip entries, loads them and starts the thread. The thread plays the first clip, then waits
 * on the shared lock, and play() wakes it to play that clip again. stopPlayer and a mute through
 * toggleSound stop the current Player. toggleSound also copies the mute flag into the exit menu's
 * option state.
 */
package com.garlevel.diamond.view;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import app.menu.OptionMenu;

public final class MusicPlayer implements Runnable, PlayerListener {

    /**
     * Clips in registration order. run only ever plays element 0.
     */
    private Vector sounds = new Vector();
    private boolean muted = false;
    private Player player = null;
    /**
     * Lock that the playback thread holds for its whole loop and gives up only inside wait. play
     * notifies on it.
     */
    private static Object _sync = new Object();
    private static MusicPlayer instance;

    private MusicPlayer() {
        instance = this;
    }

    /**
     * Muting stops the current Player. Unmuting does not restart it; playback resumes at the next
     * play call.
     */
    public final void toggleSound() {
        muted = !muted;
        OptionMenu opt = GameCanvas.getInstance().exitMenu;
        System.out.println("Value========== " + !muted);
        // states[1] ends up as 1 (Sound: Off) when muted and 0 when not.
        if (!muted) {
            opt.states[1] = 0;
            System.out.println("@@@@@@@@@@@true="+opt.states[1] );
        } else {
            opt.states[1] = 1;
            System.out.println("@@@@@@@@@@@false="+opt.states[1] );
        }
        if (muted) {
            stopPlayer();
        }
    }

      /**
       * Each pass plays clip 0 if that clip is ready, then waits for a notify. Because the thread
       * keeps _sync while it plays, a play call during that time blocks until the wait begins.
       */
      public final void run() {
        InputStream is;
        synchronized (_sync) {
            while (true) {
                if (sounds.size() != 0) {
                    is = null;
                    SoundClip sc = (SoundClip) sounds.elementAt(0);
                    if (sc.isReady()) {
                        try {
                            // The previous Player is stopped and closed before a new one is made,
                            // so at most one Player plays at a time.
                            stopPlayer();
                            if (sc.isInMemory()) {
                                is = new ByteArrayInputStream(sc.getBytes());
                            } else {
                                is = getClass().getResourceAsStream("/" + sc.fileName);
                            }
                              // The content type comes from the file name: names ending in "wav"
                              // get audio/x-wav, and any other name, such as .mid, is handed over
                              // as MIDI.
                              if (sc.fileName.endsWith("wav")) {
                                  player = Manager.createPlayer(is, "audio/x-wav");
                              } else {
                                  player = Manager.createPlayer(is, "audio/x-midi");
                              }
                            player.addPlayerListener(this);
                            if (sc.isLooping) {
                                // A loop count of -1 repeats the clip until the Player is stopped.
                                player.setLoopCount(-1);
                            }
                            player.prefetch();
                            player.start();

                        } catch (Exception e) {
                            try {
                                player.deallocate();
                            } catch (Exception ex) {
                            }
                        } catch (Error e) {
                            // An Error such as OutOfMemoryError also releases the Player and then
                            // requests garbage collection before the thread waits again.
                            try {
                                player.deallocate();
                            } catch (Exception ex) {
                            }
                            System.gc();
                        } finally {
                            try {
                                // The stream is closed on every path; a null stream throws here,
                                // and that exception is ignored.
                                is.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                try {
                    _sync.wait();
                } catch (Exception e) {
                }
            }
        }
    }

    public final void playerUpdate(Player player, String event, Object eventData) {
    }

    /**
     * If any step throws, the exception is swallowed and the playback thread is not started.
     */
    public final void loadSounds() {
        try {
              sounds.addElement(new SoundClip(this, "DiamondPickMIDI.mid", false));
              sounds.addElement(new SoundClip(this, "diamond_appear.mid", false));
              
              sounds.addElement(new SoundClip(this, "drop_diamonds.wav", false));
              sounds.addElement(new SoundClip(this, "throw_diamond.wav", false));
              sounds.addElement(new SoundClip(this, "shoot.wav", false));
              sounds.addElement(new SoundClip(this, "blast_100.wav", false));
              sounds.addElement(new SoundClip(this, "blast_200.wav", false));
              sounds.addElement(new SoundClip(this, "blast_500.wav", false));
              sounds.addElement(new SoundClip(this, "level_cleared.wav", false));
              sounds.addElement(new SoundClip(this, "level_failed.mid", false));

            ((SoundClip) sounds.elementAt(0)).setPreload(true);
            setSoundPriority(0, 8);
            setSoundPriority(1, 5);
            setSoundPriority(2, 6);
            setSoundPriority(3, 2);
            setSoundPriority(4, 2);
            setSoundPriority(5, 3);
            setSoundPriority(6, 3);
            setSoundPriority(7, 5);
            setSoundPriority(8, 7);
            setSoundPriority(9, 8);
             for (int i = 0; i < sounds.size(); i++) {
                SoundClip sc = (SoundClip) sounds.elementAt(i);
                sc.load();
            }
            // The first pass of the thread plays clip 0, the title music.
            new Thread(this).start();

        } catch (Exception e) {
        }
    }

    /**
     * Wakes the thread to play clip 0 again, unless the player is muted.
     */
    public final void play() {
        // A muted player ignores the call, so nothing is queued to play later.
        if (!muted) {
            synchronized (_sync) {
                _sync.notify();
            }
        }
    }

    private void setSoundPriority(int sound, int priority) {
        sounds.elementAt(sound);
    }

     /**
      * Synchronized so that the first concurrent calls still create only one instance.
      */
     public static synchronized MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

     public final boolean isMuted() {
        return muted;
    }

    /**
     * Skipped when no Player exists yet or it is already closed. Since close leaves it CLOSED,
     * repeated calls do nothing. Errors from stop or close are ignored.
     */
    public final void stopPlayer() {
        if ((player != null) && (player.getState() != Player.CLOSED)) {
            try {
                player.stop();
                player.close();
            } catch (Exception e) {
            }
        }
    }
    

}
