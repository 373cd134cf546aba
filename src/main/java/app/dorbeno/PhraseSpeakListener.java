package app.dorbeno;

import android.content.Context;
import android.view.View;

import Ja.Intrinsics;

import com.brinotix.utranslate.learning.PhraseSpeakCoroutine;
import com.brinotix.utranslate.learning.PhrasesActivity;
import com.brinotix.utranslate.models.PhraseItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.EventTracker;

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
        Intrinsics.f(activity, "this$0");
        PhraseItem item = this.item;
        Intrinsics.f(item, "$item");
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.e(applicationContext, "getApplicationContext(...)");
        // EventTracker gets the application context while FirebaseAnalytics gets the activity;
        // both events are logged before playback is started.
        EventTracker.logEvent(applicationContext, "phrases_listen");
        FirebaseAnalytics.getInstance(activity).a("phrase_speak", null);
        M1.m_2.j(M9.b_2.j(activity), null, null, new PhraseSpeakCoroutine(activity, item, null), 3);
    }
}
