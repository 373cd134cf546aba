/*
 * Handles a tap on a phrase's listen control by recording two analytics events and then starting
 * playback work in a coroutine. The activity and phrase item are fixed per instance, so every
 * phrase row needs its own listener.
 */
package app.dorbeno;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.brinotix.utranslate.learning.PhraseSpeakCoroutine;
import com.brinotix.utranslate.learning.PhrasesActivity;
import com.brinotix.utranslate.models.PhraseItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.EventLogger;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PhraseSpeakListener implements View.OnClickListener {
    public final PhrasesActivity activity;
    public final PhraseItem item;

    public PhraseSpeakListener(PhrasesActivity activity, PhraseItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhrasesActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PhraseItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // EventLogger gets the application context while FirebaseAnalytics gets the activity;
        // both events are logged before playback is started.
        EventLogger.logEvent(applicationContext, "phrases_listen");
        FirebaseAnalytics.getInstance(activity).logEvent("phrase_speak", null);
        // The coroutine runs in the activity's lifecycle scope and is cancelled when the activity
        // is destroyed. Each tap launches a separate coroutine without cancelling one started by
        // an earlier tap.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhraseSpeakCoroutine(activity, item, null));
    }
}
