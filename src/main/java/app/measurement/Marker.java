/*
 * Empty marker interface. DependencyHolder requires a non-null instance of it.
 */
package app.measurement;

public interface Marker {
}
