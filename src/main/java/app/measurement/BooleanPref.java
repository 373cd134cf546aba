/*
 * Caches one boolean preference, reading it from the owner's SharedPreferences on first access and
 * keeping it in memory after that.
 */
package app.measurement;

import android.content.SharedPreferences;

public final class BooleanPref {
    public final ConsentManager owner;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPref(ConsentManager consentManager, String key, boolean defaultValue) {
        this.owner = consentManager;
        U6.n_2.e(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = owner.preferences().edit();
        editor.putBoolean(this.key, value);
        // apply() writes to disk asynchronously, but the in-memory preferences update at once, so
        // a later first getValue still reads the new value.
        editor.apply();
        this.value = value;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = owner.preferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}
