package app.ads2;

import android.os.Bundle;

public final class RequestBuilder {

    /**
     * Every call builds a new request around an empty Bundle. Nothing is cached.
     */
    public static m6.e_2 buildRequest() {
        m6.e_2.a_2 builder = new m6.e_2.a_2();
        builder.a(new Bundle());
        return new m6.e_2(builder);
    }
}
