/*
 * Settings row value with an id, overlay and autoSpeak flags that can be changed in place, and a
 * nullable darkTheme. equals and hashCode cover all four fields, with a null darkTheme compared
 * and hashed as its own value.
 */
package app.database;

import hashing.HashCodes;

public final class Settings2 {
    public final int id;
    /**
     * overlay and autoSpeak are not final, so an instance used as a hash key gets a new hash when
     * either of them changes.
     */
    public boolean overlay;
    public boolean autoSpeak;
    public final Boolean darkTheme;

    public Settings2() {
        this(0);
    }

    public Settings2(int id, boolean overlay, boolean autoSpeak, Boolean darkTheme) {
        this.id = id;
        this.overlay = overlay;
        this.autoSpeak = autoSpeak;
        this.darkTheme = darkTheme;
    }

    public Settings2(int mask) {
        // The mask is ignored. Every call gives id 0, overlay off, autoSpeak on and darkTheme
        // null.
        this(0, false, true, (Boolean) null);
    }

    @Override
    public final String toString() {
        boolean overlay = this.overlay;
        boolean autoSpeak = this.autoSpeak;
        return "SettingsDB(id=" + this.id + ", overlay=" + overlay + ", autoSpeak=" + autoSpeak + ", darkTheme=" + this.darkTheme + ")";
    }

    @Override
    public final int hashCode() {
        int result = HashCodes.combine(HashCodes.combine(Integer.hashCode(this.id) * 31, 31, this.overlay), 31, this.autoSpeak);
        Boolean darkTheme = this.darkTheme;
        // A null darkTheme adds 0 to the combined hash.
        return result + (darkTheme == null ? 0 : darkTheme.hashCode());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Settings2)) {
            return false;
        } else {
            Settings2 other = (Settings2) o;
            if (this.id != other.id) {
                return false;
            } else if (this.overlay != other.overlay) {
                return false;
            } else if (this.autoSpeak != other.autoSpeak) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.darkTheme, other.darkTheme);
            }
        }
    }
}
