/*
 * Keeps the fragment's last-text value in step with the input on every change, and slides the
 * clear button in or out to match; the before and after callbacks do nothing.
 */
package app.menu;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import app.translate.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ClearTextWatcher implements TextWatcher {

    public final VoiceTranslatorFragment fragment;

    public ClearTextWatcher(VoiceTranslatorFragment voiceTranslatorFragment) {
        this.fragment = voiceTranslatorFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // A null char sequence becomes an empty string, so the length check below always has a
        // string to measure.
        String text = charSequence == null ? null : charSequence.toString();
        if (text == null) {
            text = "";
        }
        VoiceTranslatorFragment voiceTranslatorFragment = this.fragment;
        voiceTranslatorFragment.getClass();
        voiceTranslatorFragment.setLastText(text);
        ImageView imageView = voiceTranslatorFragment.getBinding().clearTextButton;
        Intrinsics.checkNotNullExpressionValue((Object)imageView, "clearTextButton");
        // The button shows when the stored text is non-empty: typing "a" gives length 1 and true,
        // and deleting it gives length 0 and false.
        AppUtils.animateSlideFade(imageView, voiceTranslatorFragment.getLastText().length() > 0);
    }
}
