package loader;

/**
 * Stand-in for the publisher's preloader, which is not part of this project. Creating it does
 * nothing.
 */
public final class Preloader {
}
