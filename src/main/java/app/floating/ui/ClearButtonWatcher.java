/*
 * Text watcher for the floating translate window. The service's adBadge is made visible while the
 * text is non-empty. For null or empty text it is set to INVISIBLE, which hides it but keeps its
 * layout space. afterTextChanged and beforeTextChanged do nothing.
 */
package app.floating.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinotix.utranslate.floating_translate.TranslateService;

public final class ClearButtonWatcher implements TextWatcher {
    public final TranslateService service;

    public ClearButtonWatcher(TranslateService translateService) {
        this.service = translateService;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        TranslateService translateService = this.service;
        if (charSequence != null && !charSequence.toString().equals("")) {
            translateService.getBinding().adBadge.setVisibility(0);
        } else {
            translateService.getBinding().adBadge.setVisibility(4);
        }
    }
}
