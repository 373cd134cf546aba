/*
 * Zero-argument function that does nothing and returns Unit. It is offered as a shared instance
 * and behaves the same as UnitReturnLambda.
 */
package ads.native_ad;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitReturnLambdaTwo extends Lambda implements Function0 {

    public static final UnitReturnLambdaTwo instance = new UnitReturnLambdaTwo(0);

    public UnitReturnLambdaTwo(int arity) {
        super(arity);
    }


    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}
