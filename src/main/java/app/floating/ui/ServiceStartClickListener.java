/*
 * Handles three clicks: the floating widget's main action button, leaving the language chooser,
 * and picking the weekly plan on the onboarding paywall. For the widget it either starts voice
 * input or translates the typed text. Voice input runs in ServiceVoiceActivity, and the answer is
 * linked back through a CompletableDeferred that is stored in a static field and also given to
 * VoiceResultJob. actionId picks the branch, and any value other than 0 and 1 takes the paywall
 * branch.
 */
package app.floating.ui;

import app.ads2.AdManager;

import android.content.ComponentCallbacks;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import com.brinotix.utranslate.floating_translate.ServiceVoiceActivity;
import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment;
import com.brinotix.utranslate.ui.fragments.onboarding_paywall.OnboardingPremiumFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ServiceStartClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Typed as ComponentCallbacks so it can hold either the service or a fragment; each branch
     * casts it to what it needs.
     */
    public final ComponentCallbacks callbacks;

    public ServiceStartClickListener(ComponentCallbacks componentCallbacks, int i) {
        this.actionId = i;
        this.callbacks = componentCallbacks;
    }

    @Override
    public final void onClick(View v) {
        // Stays null when the fragment has no arguments.
        Boolean fromService = null;
        ComponentCallbacks callbacks = this.callbacks;
        switch (this.actionId) {
            case 0:
                {
                    TranslateService service = (TranslateService) callbacks;
                    // The ad counter is set to 1 on every press, whichever path follows.
                    AdManager.INSTANCE.setCount(1);
                    boolean noRecognizedText = "".equals(service.lastText);
                    CoroutineScope scope = service.getServiceScope();
                    // Only an empty lastText (nothing typed) starts voice input. Any other value
                    // translates the current input text.
                    if (noRecognizedText) {
                        // Start voice input in a separate activity and wait for its result
                        service.saveNeedShowWindow(true);
                        // The deferred is stored in ServiceVoiceActivity.pendingResult before the
                        // activity is launched, and the same instance goes to VoiceResultJob,
                        // which links the two.
                        CompletableDeferred<String> result = CompletableDeferredKt.CompletableDeferred(null);
                        ServiceVoiceActivity.pendingResult = result;
                        Intent intent = new Intent(service, ServiceVoiceActivity.class);
                        intent.setFlags(268435456);
                        service.launchActivity(intent);
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new VoiceResultJob(result, service));
                    } else {
                        // String.valueOf turns a null Editable into the text "null" instead of
                        // throwing.
                        String text = String.valueOf(service.getBinding().inputField.getText());
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new TranslateTextCoroutine(service, text));
                    }
                    return;
                }
            case 1:
                {
                    ChooseLanguageFragment fragment = (ChooseLanguageFragment) callbacks;
                    BaseBundle arguments = fragment.getArguments();
                    if (arguments != null) {
                        fromService = arguments.getBoolean("service", false);
                    }
                    // Boolean.TRUE.equals handles null, so missing arguments and a false flag both
                    // take the back-press path.
                    if (Boolean.TRUE.equals(fromService)) {
                        fragment.finishWithResult();
                    } else {
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                    return;
                }
            default:
                {
                    OnboardingPremiumFragment fragment = (OnboardingPremiumFragment) callbacks;
                    fragment.selectPlan(OnboardingPremiumFragment.Plan.WEEK);
                    return;
                }
        }
    }
}
