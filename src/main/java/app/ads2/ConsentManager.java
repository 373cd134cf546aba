/*
 * Holds consent state for the User Messaging Platform. The constructor builds one
 * ConsentRequestParameters, not tagged as under the age of consent, and adds debug settings only
 * in debuggable builds. Progress is published through statusFlow, which starts at
 * GET_CONSENT_INFO_START. consentInformation, the loader and form jobs and the initialized flag
 * are filled in from outside: ConsentFormListener reads consentInformation, and ResetAction sets
 * initialized and cancels both jobs.
 */
package app.ads2;

import android.content.Context;

import ads.mediation.AdConfig;
import ads.mediation.ConsentStatus;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.logging.NetworkUtils;

public final class ConsentManager {

    public final Context context;
    /**
     * Stays unset until assigned elsewhere; ConsentFormListener throws if it reads this while it
     * is null.
     */
    public ConsentInformation consentInformation;

    public Job consentForm;
    public boolean initialized;

    public final ConsentRequestParameters consentRequest;

    public final Lazy formConfigLazy;

    public Job consentLoader;

    public final CoroutineScope scope;

    public final MutableStateFlow statusFlow;

    public ConsentManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Debug settings are only built in debug mode; they force the EEA geography.
        final class DebugSettingsFactory extends Lambda implements Function0 {
            public DebugSettingsFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ConsentManager manager = ConsentManager.this;
                manager.getClass();
                CoroutineScope debugScope = NetworkUtils.scope;
                boolean debugEnabled = NetworkUtils.isDebuggable();
                // Stays null when the build is not debuggable, so the request then carries no
                // debug settings.
                ConsentDebugSettings settings = null;
                if (debugEnabled) {
                    boolean testMode = AdConfig.testMode;
                    if (NetworkUtils.isDebuggable()) {
                        ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(manager.context);
                        builder.setDebugGeography(1);
                        settings = builder.build();
                    }
                }
                return settings;
            }
        }
        // Must be assigned before the request builder below reads it; that read forces the lazy,
        // so the factory runs once, inside this constructor.
        this.formConfigLazy = LazyKt.lazy(new DebugSettingsFactory());
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.statusFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ConsentStatus.GET_CONSENT_INFO_START);
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.setTagForUnderAgeOfConsent(false);
        builder.setConsentDebugSettings((ConsentDebugSettings) this.formConfigLazy.getValue());
        this.consentRequest = builder.build();
    }

    /**
     * StateFlow.setValue ignores a value equal to the current one, so repeating a status notifies
     * no collector.
     */
    public final void setStatus(ConsentStatus status) {
        MutableStateFlow flow = this.statusFlow;
        flow.getClass();
        flow.setValue(status);
    }
}
