/*
 * Passed by LanguageItemClick to LocaleChanger.changeLocale as the step that ends the LOADING
 * state. It holds the adapter and a row index that are fixed when it is built.
 */
package com.brinotix.utranslate.ui.languageoffline;

import com.brinotix.base.languageoffline.RemoteModelStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that marks one row DOWNLOADED and redraws it.
 */
public final class MarkLanguageDownloaded extends Lambda implements Function0 {
    public final OfflineFragment.LanguageAdapter $adapter;
    public final int $position;

    public MarkLanguageDownloaded(OfflineFragment.LanguageAdapter languageAdapter, int position) {
        super(0);
        this.$adapter = languageAdapter;
        this.$position = position;
    }

    @Override
    public final Object invoke() {
        OfflineFragment.LanguageAdapter languageAdapter = this.$adapter;
        int position = this.$position;
        // Throws if the list has shrunk so that position no longer exists.
        LanguageItem element = languageAdapter.getItems().get(position);
        RemoteModelStatus state = RemoteModelStatus.DOWNLOADED;
        element.getClass();
        element.setStatus(state);
        // Rebinds only this row so the DOWNLOADED status replaces the loading look.
        languageAdapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
