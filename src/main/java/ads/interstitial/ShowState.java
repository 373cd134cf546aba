package ads.interstitial;

/**
 * Read by InterManager before each show and written by InterShowCallback.
 */
public final class ShowState {
    /** Whether an interstitial is currently on screen. */
    public static boolean showing;
}
