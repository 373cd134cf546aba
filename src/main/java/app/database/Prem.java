/*
 * Immutable row value for the prem table, holding an id and a prIdNeeded flag. equals and hashCode
 * compare both fields, so two rows with the same values are equal.
 */
package app.database;

public final class Prem {
    public final int id;
    public final boolean prIdNeeded;

    public Prem() {
        // Mask 3 has bit 2 set, so true is passed on: Prem(id=0, prIdNeeded=true), an unpaid
        // user.
        this(false, 3);
    }

    public Prem(int id, boolean prIdNeeded) {
        this.id = id;
        this.prIdNeeded = prIdNeeded;
    }

    public Prem(boolean prIdNeeded, int mask) {
        // Only the bit of value 2 in mask matters. When it is set, prIdNeeded becomes true
        // whatever was passed, while mask 1 keeps the argument. The id is 0 either way.
        this(0, (mask & 2) != 0 ? true : prIdNeeded);
    }

    @Override
    public final String toString() {
        return "Prem(id=" + this.id + ", prIdNeeded=" + this.prIdNeeded + ")";
    }

    @Override
    public final int hashCode() {
        // For Prem(0, true) this gives 0 * 31 + Boolean.hashCode(true), which is 1231.
        int result = Integer.hashCode(this.id) * 31;
        return Boolean.hashCode(this.prIdNeeded) + result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Prem)) {
            return false;
        } else {
            Prem other = (Prem) o;
            if (this.id != other.id) {
                return false;
            } else {
                return this.prIdNeeded == other.prIdNeeded;
            }
        }
    }
}
