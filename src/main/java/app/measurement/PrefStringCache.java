/*
 * Caches one string preference of the owning consent manager. The first read loads it from
 * SharedPreferences and later reads return the cached copy, while writes update both.
 */
package app.measurement;

import android.content.SharedPreferences;

import U6.n_2;

public final class PrefStringCache {
    /**
     * Set on the first getValue(); a null from a missing key is cached too, so the key is not
     * re-read.
     */
    public boolean loaded;
    public final String key;
    public final ConsentManager owner;
    public String value;

    public PrefStringCache(ConsentManager consentManager, String str) {
        this.owner = consentManager;
        n_2.e(str);
        this.key = str;
    }

    public final String getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.owner.getPreferences().getString(this.key, null);
        }
        return this.value;
    }

    public final void setValue(String str) {
        ConsentManager consentManager = this.owner;
        SharedPreferences.Editor edit = consentManager.getPreferences().edit();
        edit.putString(this.key, str);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
        this.value = str;
    }
}
