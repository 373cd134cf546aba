/*
 * A zero-argument function that returns a new Reporter on each call; AdActionLogger gives its
 * shared instance to a lazy holder.
 */
package app.logging;

import app.ads2.Reporter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoggerFactory extends Lambda implements Function0 {
    public static final LoggerFactory INSTANCE = new LoggerFactory(0);

    public LoggerFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new Reporter();
    }
}
