/*
 * Sleeps the calling thread ms milliseconds; an interrupt ends it early.
 */
package util;

/**
 * Pauses the calling thread.
 */
public final class Delay {

    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }
}
