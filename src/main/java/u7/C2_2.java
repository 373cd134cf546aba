/*
 * Declares the empty final class C2_2, which has only the implicit default constructor.
 */
package u7;

public final class C2_2 {}
