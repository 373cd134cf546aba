/*
 * Declares the empty final class B4_2, which has only the implicit default constructor.
 */
package u7;

public final class B4_2 {}
