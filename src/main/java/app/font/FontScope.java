/*
 * Pairs a TypefaceCache with a scope that each instance builds from the shared static
 * ErrorHandler, a dispatcher and further context elements. The handler is created once in the
 * static block, and every FontScope shares that same instance.
 */
package app.font;

import cc.B0_2;

public final class FontScope {
    public static final ErrorHandler exceptionHandler;

    public final TypefaceCache typefaceCache;

    public final hc.f_2 scope;

    static {
        cc.z_2.a_2 key = cc.z_2.a_2.x;
        exceptionHandler = new ErrorHandler(key);
    }

    // Swallows exceptions thrown by coroutines started in this scope.
    public static final class ErrorHandler extends za.a_2 implements cc.z_2 {
        public ErrorHandler(za.f_2.b_2 key) {
            super(key);
        }

        @Override
        public final void j0(Throwable throwable, za.f_2 context) {
        }
    }

    public FontScope(TypefaceCache typefaceCache) {
        za.h_2 emptyContext = za.h_2.x;
        this.typefaceCache = typefaceCache;
        dc.f_2 dispatcher = k1.g_2.a;
        ErrorHandler handler = FontScope.exceptionHandler;
        // Calling getClass() on the handler fails fast if the static field is null, before the
        // handler is combined into the context.
        handler.getClass();
        this.scope = cc.C_2.a(za.f_2.a_2.a_3.d(handler, dispatcher).H(emptyContext).H(new B0_2(null)));
    }
}
