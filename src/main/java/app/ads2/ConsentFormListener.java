/*
 * Reacts to the consent form being dismissed by moving ConsentManager's status. An error logs its
 * code and message and sets SHOW_CONTENT_ERROR. Success logs the canRequestAds value and sets
 * SHOW_CONTENT_SUCCESSFULLY; when ads may be requested, it also sets AdConfig.initialized and then
 * CAN_REQUEST_AD. Because statusFlow is a StateFlow, a slow collector may see only the last of
 * these statuses.
 */
package app.ads2;

import ads.mediation.AdConfig;
import ads.mediation.ConsentStatus;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.logging.AdActionLogger;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager consentManager;

    public ConsentFormListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentManager consentManager = this.consentManager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        // A non-null error means the form failed; returning here keeps the success statuses from
        // being set.
        if (formError != null) {
            Lazy lazyValue = AdActionLogger.storeHolder;
            AdActionLogger.logDebug(AdActionLogger.joinArgs("GDPR ACTION ", "Dialog show exception:", "code " + formError.getErrorCode(), "message: " + formError.getMessage()));
            consentManager.setStatus(ConsentStatus.SHOW_CONTENT_ERROR);
            return;
        }
        Lazy lazyValue2 = AdActionLogger.storeHolder;
        StringBuilder sb = new StringBuilder("canRequestAds ");
        ConsentInformation consentInformation = consentManager.consentInformation;
        // consentInformation must be assigned before the form is dismissed, or this throws
        // UninitializedPropertyAccessException.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        sb.append(consentInformation.canRequestAds());
        AdActionLogger.logGdprAction("Dialog show successfully", sb.toString());
        consentManager.setStatus(ConsentStatus.SHOW_CONTENT_SUCCESSFULLY);
        ConsentInformation consentInformation2 = consentManager.consentInformation;
        if (consentInformation2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // canRequestAds is read again here rather than reusing the value logged above.
        if (consentInformation2.canRequestAds()) {
            AdConfig.initialized = true;
            consentManager.setStatus(ConsentStatus.CAN_REQUEST_AD);
        }
    }
}
