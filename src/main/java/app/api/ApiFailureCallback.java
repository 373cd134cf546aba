package app.api;

import Dd.A_2;
import Dd.b_2;
import Dd.d_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only a null body is acted on, and a non-null body is ignored. The listener is never cleared
 * here, so it can receive repeated errors.
 */
public final class ApiFailureCallback implements d_2<String> {
    public final ApiClient client;
    public ApiFailureCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public final void d(b_2<String> call, A_2<String> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        if (response.b == null) {
            Throwable e = new Throwable("body of response is null");
            this.e(call, e);
        }
    }

    @Override
    public final void e(b_2<String> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        ApiClient.ApiListener listener = client.listener;
        if (listener != null) {
            listener.onError(String.valueOf(t.getMessage()));
        }
    }
}
