/*
 * Mutable counter that pairs a fixed id with a launch count. A new instance starts at count 1
 * unless a count is passed in.
 */
package app.database;

public final class FastTranslationUsage {


    public final int id;
    /**
     * This field is mutable and part of hashCode, so changing it while the object is a hash key
     * changes its hash.
     */
    public int launchCount;

    public FastTranslationUsage() {
        this(0);
    }

    public FastTranslationUsage(int id, int count) {
        this.id = id;
        this.launchCount = count;
    }

    public FastTranslationUsage(int id) {
        this(id, 1);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FastTranslationUsage)) {
            return false;
        }
        FastTranslationUsage usage = (FastTranslationUsage) obj;
        return this.id == usage.id && this.launchCount == usage.launchCount;
    }

    public final int hashCode() {
        // For example, id 2 and count 3 give 3 + 2 × 31 = 65.
        return Integer.hashCode(this.launchCount) + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        return "FastTranslationUsage(id=" + this.id + ", launchCount=" + this.launchCount + ")";
    }
}
