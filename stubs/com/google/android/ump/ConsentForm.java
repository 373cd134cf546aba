// Stand-in for Google's User Messaging Platform (consent; not rebuilt): consent is reported as obtained.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
