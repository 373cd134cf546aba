/*
 * Two fixed string lists of product keys, one grouped as pro keys and one as ad-free keys.
 */
package app.billing;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdFlagKeys {
    public static final List<String> proKeys = CollectionsKt.listOf(new String[]{"pro_version", "onboarding_week_trial_110225"});
    public static final List<String> adFreeKeys = CollectionsKt.listOf(new String[]{"disable_ads", "premium_discount", "popup_offer_halloween_purchase_2410", "onboarding_forever_110225"});

}
