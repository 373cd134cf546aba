/*
 * Handles String responses only to report problems: a null body is turned into a failure, and each
 * failure's message goes to the ApiClient's listener if one is set.
 */
package app.api;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class ApiFailureCallback implements Callback<String> {
    public final ApiClient client;
    public ApiFailureCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        // A non-null body is ignored.
        if (response.body() == null) {
            Throwable e = new Throwable("body of response is null");
            this.onFailure(call, e);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        ApiClient.ApiListener listener = client.listener;
        if (listener != null) {
            // String.valueOf turns a null message into the text "null" rather than passing null.
            listener.onError(String.valueOf(t.getMessage()));
        }
    }
}
