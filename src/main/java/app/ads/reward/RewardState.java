/*
 * Static flag, true while a reward interstitial is on screen.
 */
package app.ads.reward;

public final class RewardState {
    public static boolean isAdShowing;
}
