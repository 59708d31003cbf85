package util;

/**
 * Stand-in for the publisher's set-up code, which is not part of this project. init does nothing.
 */
public final class Setup {

    public static void init() {
    }
}
