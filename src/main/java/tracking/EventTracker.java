/*
 * Holds one public static instance field, null until something assigns it.
 */
package tracking;

/**
 * The purchase event tracker, made on the first purchase.
 */
public final class EventTracker {
    public static EventTracker instance;
}
