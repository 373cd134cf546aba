// Stand-in for Google's User Messaging Platform (consent; not rebuilt): consent is reported as obtained.
package com.google.android.ump;

public class ConsentRequestParameters {
    public final boolean underAge;
    public final ConsentDebugSettings debugSettings;

    ConsentRequestParameters(Builder b) {
        this.underAge = b.underAge;
        this.debugSettings = b.debugSettings;
    }

    public static class Builder {
        boolean underAge;
        ConsentDebugSettings debugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            this.debugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(this); }
    }
}
