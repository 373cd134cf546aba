/*
 * Single-method contract for supplying an F.m0_2 value on demand.
 */
package app.camera;

public interface ValueProvider<T> {
    F.m0_2 provide();
}
