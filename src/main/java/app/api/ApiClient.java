package app.api;

import ads.mediation.AdConfig;
import android.content.Context;
import cc.B_2;
import cc.C_2;
import cc.Q_2;
import com.google.gson.Gson;
import Fd.k_2;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import nc.t_2;
import za.f_2;

/**
 * Holds the ad config and lazily builds the HTTP client and ApiService on first use. The listener
 * is cleared after one success or failure in ApiResponseCallback, so set it again before each
 * request.
 */
public final class ApiClient {
    public final AdConfig appData;
    public final B_2 scope;

    public final Lazy retrofitLazy;
    public final Lazy apiLazy;
    public ApiListener listener;
    public interface ApiListener {
        void onSuccess(AdConfig config);
        void onError(String errorMessage);
    }
    public ApiClient(Context context, AdConfig appData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appData, "appData");
        this.appData = appData;
        this.scope = C_2.a(f_2.a_2.a_3.d(Q_2.b, t8.d_2.a()));
        // Nothing is built here. Reading apiLazy also forces retrofitLazy, so the client is
        // created on the first API access.
        this.retrofitLazy = LazyKt.lazy(new RetrofitFactory());
        this.apiLazy = LazyKt.lazy(new ApiServiceFactory());
    }
    final class RetrofitFactory extends Lambda implements Function0 {
        public RetrofitFactory() {
            super(0);
        }
        @Override
        public final Object invoke() {
            t_2.a_2 builder = new t_2.a_2();
            // All three timeouts take appData.lastRefreshTime in milliseconds, read once when this
            // lambda first runs. Later changes to that field don't reach the built client.
            builder.a(ApiClient.this.appData.lastRefreshTime, TimeUnit.MILLISECONDS);
            builder.b(ApiClient.this.appData.lastRefreshTime, TimeUnit.MILLISECONDS);
            builder.c(ApiClient.this.appData.lastRefreshTime, TimeUnit.MILLISECONDS);
            t_2 client = new t_2(builder);

            Dd.B_2.b_2 retrofitBuilder = new Dd.B_2.b_2();
            retrofitBuilder.b = client;
            // k_2 is registered before the Gson converter, so it is the first entry in this list.
            retrofitBuilder.d.add(new k_2());
            Gson gson = new Gson();
            retrofitBuilder.d.add(new Ed.a_2(gson));
            retrofitBuilder.a("https://api.example");
            Object retrofit = retrofitBuilder.b();

            return retrofit;
        }
    }
    final class ApiServiceFactory extends Lambda implements Function0 {
        public ApiServiceFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Forces the retrofit lazy if it hasn't run yet. A null value fails here rather than
            // in the service call.
            Object apiServiceObj = ApiClient.this.retrofitLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(apiServiceObj, "<get-retrofit>(...)");
            Object api = ((Dd.B_2) apiServiceObj).b(ApiService.class);
            return api;
        }
    }
}
