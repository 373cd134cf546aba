/*
 * Sends stored exception counts to the API and then deletes them. The constructor takes its
 * context from SupremoImp.instance; with no instance, the context, store and client all stay null,
 * and sendReport neither sends nor clears anything. sendReport runs on the IO dispatcher under a
 * new SupervisorJob, in a scope it does not keep, so the caller cannot cancel or await it.
 */
package app.ads2;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;

import kotlinx.coroutines.CompletableJob;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.api.ApiClient;
import app.api.ApiFailureCallback;
import app.api.ApiService;
import app.api.ApiTimeoutTask;

import reportdata.ExceptionReport;

import storage.ExceptionListStore;

public final class Reporter {

    public final Context context;

    public final Lazy clientLazy;

    public final ExceptionListStore prefs;

    public Reporter() {
        SupremoImp supremoImp = SupremoImp.instance;
        this.context = supremoImp != null ? supremoImp.context : null;
        // There is no store without a context; the coroutine checks for null before reading or
        // clearing.
        this.prefs = this.context != null ? new ExceptionListStore(this.context) : null;
        final class ClientFactory extends Lambda implements Function0 {
            public ClientFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Runs on the first clientLazy read, which happens inside the report coroutine, so
                // SupremoImp.instance is checked at send time rather than at construction.
                Context appContext = Reporter.this.context;
                if (appContext != null) {
                    SupremoImp supremo = SupremoImp.instance;
                    if (supremo != null) {
                        return new ApiClient(appContext, supremo.supremoData);
                    }
                }
                return null;
            }
        }
        this.clientLazy = LazyKt.lazy(new ClientFactory());
    }

    public final void sendReport() {
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // Each call gets its own SupervisorJob, so separate reports do not share a parent job.
        CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        ioDispatcher.getClass();
        @DebugMetadata(c = "com.tordazo.supremo.supremo.base.Reporter$sendReport$1", f = "Reporter.kt", l = {}, m = "invokeSuspend")
        final class FinalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public FinalCoroutine(Continuation<? super FinalCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object coroutineScope, Object continuation) {
                return ((FinalCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new FinalCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Stays empty when the stored list has no keys; an empty report is still sent if a
                // client exists.
                ArrayList entries = new ArrayList<>();
                Reporter reporter = Reporter.this;
                ExceptionListStore store = reporter.prefs;
                if (store != null) {
                    ArrayList pairs = new ArrayList<>();
                    for (String key : store.getExceptionList()) {
                        Intrinsics.checkNotNullParameter(key, "key");
                        // A key missing from preferences counts as 0.
                        int count = store.getPreferences().getInt(key, 0);
                        pairs.add(new Pair(key, Integer.valueOf(count)));
                    }
                    for (Pair pair : (ArrayList<Pair>) pairs) {
                        Integer code;
                        // Keys that are not numbers are reported with code 0 and skipped below.
                        ExceptionReport.Entry entry = new ExceptionReport.Entry((code = StringsKt.toIntOrNull((String) pair.getFirst())) != null
                                ? code.intValue() : 0, ((Number) pair.getSecond()).intValue());
                        // A key "0" is dropped as well. Example: keys "500" (count 2) and "x"
                        // (count 7) leave one entry, code 500 with count 2.
                        if (entry.getCode() != 0) {
                            entries.add(entry);
                        }
                    }
                }
                ApiClient client = (ApiClient) reporter.clientLazy.getValue();
                if (client != null) {
                    ExceptionReport report = new ExceptionReport(entries);
                    Object api = client.apiLazy.getValue();
                    Intrinsics.checkNotNullExpressionValue(api, "<get-api>(...)");
                    // The app id comes from the client's app data; the call is only built here and
                    // goes out through enqueue below.
                    retrofit2.Call<String> call = ((ApiService) api).sendReport(client.appData.appId, report);
                    // Starts ApiTimeoutTask in the client's scope before the call is enqueued;
                    // failures of the call go to ApiFailureCallback.
                    ApiTimeoutTask task = new ApiTimeoutTask(client, null);
                    BuildersKt.launch(client.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    call.enqueue(new ApiFailureCallback(client));
                }
                // Deletion runs right after enqueue returns, before any response arrives, and goes
                // ahead whether or not a client existed.
                ExceptionListStore store2 = reporter.prefs;
                if (store2 != null) {
                    for (String key : store2.getExceptionList()) {
                        store2.getEditor().remove(key).apply();
                    }
                    // Also deletes the entry under the fixed key, after each listed key has been
                    // removed.
                    store2.getEditor().remove("SUPREMO_SHARED_PREFERENCESLIST_EXCEPTION").apply();
                }
                return Unit.INSTANCE;
            }
        }
        // The coroutine starts immediately with CoroutineStart.DEFAULT on an IO thread; sendReport
        // returns without waiting.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(ioDispatcher, job)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FinalCoroutine(null));
    }
}
