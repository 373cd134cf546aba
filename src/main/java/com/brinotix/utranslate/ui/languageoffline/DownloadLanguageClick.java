/*
 * Click handler for a row in the offline-language list that deletes the downloaded translation
 * model for the row's locale code. The delete runs as an asynchronous task. On success, a
 * DownloadDoneAction gets the context and a MarkLanguageAbsent for this row. On failure, the
 * context goes to ServiceCallback.
 */
package com.brinotix.utranslate.ui.languageoffline;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import android.content.Context;
import android.view.View;

import app.translate.ui.ConsumerWrapper;
import app.translate.ui.DownloadDoneAction;
import app.translate.ui.ServiceCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadLanguageClick extends Lambda implements Function1 {
    public final OfflineFragment this$0;
    public final String $this_setUi;
    public final OfflineFragment.LanguageAdapter $adapterCallback;
    public final int $position;

    public DownloadLanguageClick(int position, OfflineFragment.LanguageAdapter languageAdapter, OfflineFragment offlineFragment, String str) {
        super(1);
        this.this$0 = offlineFragment;
        this.$this_setUi = str;
        this.$adapterCallback = languageAdapter;
        this.$position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Read now, before the task starts, so both listeners hold a context; this throws if the
        // fragment is not attached.
        Context context = this.this$0.requireContext();
        // Bound to the adapter and the position fixed when this handler was built, so the success
        // path updates that same index.
        MarkLanguageAbsent markLanguageAbsent = new MarkLanguageAbsent(this.$adapterCallback, this.$position);
        String str = this.$this_setUi;
        Intrinsics.checkNotNullParameter(str, "newLocaleCode");
        String language = TranslateLanguage.fromLanguageTag(str);
        // An unsupported tag gives null; then nothing is deleted, no listener runs and the row
        // keeps its status.
        if (language != null) {
            TranslateRemoteModel model = new TranslateRemoteModel.Builder(language).build();
            RemoteModelManager manager = RemoteModelManager.getInstance();
            Task<Void> task = manager.deleteDownloadedModel(model);
            DownloadDoneAction doneAction = new DownloadDoneAction(markLanguageAbsent, context);
            task.addOnSuccessListener(new ConsumerWrapper(doneAction)).addOnFailureListener(new ServiceCallback(context));
        }
        return Unit.INSTANCE;
    }
}
