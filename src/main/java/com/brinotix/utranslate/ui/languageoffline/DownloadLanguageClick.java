package com.brinotix.utranslate.ui.languageoffline;

import H7.j;

import O9.e_2;

import android.content.Context;
import android.view.View;

import app.translate.ui.ConsumerWrapper;
import app.translate.ui.DownloadDoneAction;
import app.translate.ui.ServiceCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Button handler for one row. The callback it builds resets that row to ABSENT.
 */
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
        // The context is taken once at click time and shared by both callbacks below.
        Context context = this.this$0.a0();
        MarkLanguageAbsent markLanguageAbsent = new MarkLanguageAbsent(this.$adapterCallback, this.$position);
        String str = this.$this_setUi;
        Intrinsics.checkNotNullParameter(str, "newLocaleCode");
        // If the locale code maps to null, nothing is started and the row keeps its current state.
        String language = U9.a_2.a(str);
        if (language != null) {
            U9.b_2 model = new U9.b_2(language);
            e_2 manager = e_2.a();
            j task = manager.b(U9.b_2.class).b(model);
            // markLanguageAbsent reaches the task only through DownloadDoneAction. ServiceCallback
            // is attached separately with the same context.
            DownloadDoneAction doneAction = new DownloadDoneAction(markLanguageAbsent, context);
            task.f(new ConsumerWrapper(doneAction)).s(new ServiceCallback(context));
        }
        return Unit.INSTANCE;
    }
}
