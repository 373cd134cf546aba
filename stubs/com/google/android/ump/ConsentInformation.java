// Stand-in for Google's User Messaging Platform (consent; not rebuilt): consent is reported as obtained.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private int status = ConsentStatus.UNKNOWN;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // Consent becomes obtained at once, whatever the parameters, and failure is never
        // reported; the real SDK asks a server for the status.
        status = ConsentStatus.OBTAINED;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() { return status; }
    public boolean canRequestAds() { return status == ConsentStatus.OBTAINED; }
    public boolean isConsentFormAvailable() { return false; }
}
