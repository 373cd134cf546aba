package app.state;

/**
 * Two flags the paywall clears when it is closed.
 */
public final class FlagsHolder {
    public static boolean flagA;
    public static boolean flagB;
}
