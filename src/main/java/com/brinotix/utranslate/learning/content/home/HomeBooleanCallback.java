/*
 * A shared, stateless Boolean callback that does nothing and returns Unit. A null argument still
 * fails, because unboxing it throws NullPointerException.
 */
package com.brinotix.utranslate.learning.content.home;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HomeBooleanCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final HomeBooleanCallback INSTANCE = new HomeBooleanCallback(1);

    public HomeBooleanCallback(int arity) {
        super(arity);
    }

    @Override
    public Unit invoke(Boolean bool) {
        bool.booleanValue();
        return Unit.INSTANCE;
    }
}
