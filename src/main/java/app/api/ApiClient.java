/*
 * Holds what ad API calls need: the AdConfig, a coroutine scope on the IO dispatcher, and two lazy
 * values that build the HTTP stack on first use. Reading apiLazy forces retrofitLazy, which builds
 * the OkHttp client and Retrofit instance; the ApiService proxy is then created from that
 * instance. Kotlin's lazy runs each factory at most once per ApiClient. The listener is set from
 * outside; the response callbacks notify it and then clear it.
 */
package app.api;

import ads.mediation.AdConfig;
import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import com.google.gson.Gson;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClient {
    public final AdConfig appData;
    public final CoroutineScope scope;

    public final Lazy retrofitLazy;
    public final Lazy apiLazy;
    /**
     * Null means nobody is waiting; callbacks check for null before notifying.
     */
    public ApiListener listener;
    public interface ApiListener {
        void onSuccess(AdConfig config);
        void onError(String errorMessage);
    }
    public ApiClient(Context context, AdConfig appData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appData, "appData");
        this.appData = appData;
        // SupervisorJob keeps one failed child coroutine from cancelling its siblings or the
        // scope; ApiResponseCallback cancels this scope after a successful parse.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        this.retrofitLazy = LazyKt.lazy(new RetrofitFactory());
        this.apiLazy = LazyKt.lazy(new ApiServiceFactory());
    }
    final class RetrofitFactory extends Lambda implements Function0 {
        public RetrofitFactory() {
            super(0);
        }
        @Override
        public final Object invoke() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // appData.lastRefreshTime, taken as milliseconds, sets all three timeouts; it is read
            // only when this lazy first runs, so later changes don't reach the built client.
            builder.connectTimeout(ApiClient.this.appData.lastRefreshTime, TimeUnit.MILLISECONDS);
            builder.readTimeout(ApiClient.this.appData.lastRefreshTime, TimeUnit.MILLISECONDS);
            builder.writeTimeout(ApiClient.this.appData.lastRefreshTime, TimeUnit.MILLISECONDS);
            OkHttpClient client = builder.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(client);
            // The scalars converter is registered before the Gson converter, so it is asked first.
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            // The setting "ads.api.url" points the client at another server, such as one on this
            // machine; without it the code's own address is used.
            retrofitBuilder.baseUrl(System.getProperty("ads.api.url", "https://api.example") + "/");
            Object retrofit = retrofitBuilder.build();

            return retrofit;
        }
    }
    final class ApiServiceFactory extends Lambda implements Function0 {
        public ApiServiceFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Reading the Retrofit value here is what triggers its construction if it hasn't
            // happened yet.
            Object apiServiceObj = ApiClient.this.retrofitLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(apiServiceObj, "<get-retrofit>(...)");
            Object api = ((Retrofit) apiServiceObj).create(ApiService.class);
            return api;
        }
    }
}
