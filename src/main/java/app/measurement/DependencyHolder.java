/*
 * Holds one Marker dependency, which must be non-null when constructed.
 */
package app.measurement;

import common.Preconditions;

public final class DependencyHolder {
    public final Marker dependency;

    public DependencyHolder(Marker marker) {
        Preconditions.checkNotNull(marker);
        this.dependency = marker;
    }
}
