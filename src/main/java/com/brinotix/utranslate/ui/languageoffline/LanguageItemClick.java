/*
 * Click handler for a row in the offline-language list. When App.showAds is false, it opens the
 * premium dialog for the offline option and nothing is downloaded. Otherwise it marks the row
 * LOADING and asks LocaleChanger to switch to the row's locale code. It passes a
 * MarkLanguageDownloaded for the same adapter and position as the completion callback.
 */
package com.brinotix.utranslate.ui.languageoffline;

import com.brinotix.base.languageoffline.RemoteModelStatus;
import app.translate.ui.LocaleChanger;

import app.premium.PremDialog;
import app.premium.PremiumOption;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brinotix.utranslate.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageItemClick extends Lambda implements Function1 {
    public final OfflineFragment this$0;
    public final OfflineFragment.LanguageAdapter $adapterCallback;
    public final int $position;
    public final String $this_setUi;

    public LanguageItemClick(int position, OfflineFragment.LanguageAdapter languageAdapter, OfflineFragment offlineFragment, String str) {
        super(1);
        this.this$0 = offlineFragment;
        this.$adapterCallback = languageAdapter;
        this.$position = position;
        this.$this_setUi = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        if (!App.showAds) {
            // The activity must be an AppCompatActivity, or this cast throws.
            PremDialog.Companion.showPrem((AppCompatActivity) this.this$0.requireActivity(), PremiumOption.OFFLINE);
        } else {
            OfflineFragment.LanguageAdapter languageAdapter = this.$adapterCallback;
            int position = this.$position;
            // Throws if position is outside the adapter's current list.
            LanguageItem element = languageAdapter.getItems().get(position);
            RemoteModelStatus state = RemoteModelStatus.LOADING;
            // getClass() throws here if the list holds null at this position, before any state is
            // changed.
            element.getClass();
            element.setStatus(state);
            // Redrawn before the locale change starts, so the row shows loading while that work
            // runs.
            languageAdapter.notifyItemChanged(position);
            LocaleChanger.changeLocale(this.this$0.requireContext(), this.$this_setUi, new MarkLanguageDownloaded(languageAdapter, position));
        }
        return Unit.INSTANCE;
    }
}
