// Stand-in for Google's User Messaging Platform (consent; not rebuilt): consent is reported as obtained.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    public final int geography;

    ConsentDebugSettings(int geography) { this.geography = geography; }

    public static class Builder {
        private int geography;

        public Builder(Context context) { }

        public Builder setDebugGeography(int geography) {
            this.geography = geography;
            return this;
        }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(geography); }
    }
}
