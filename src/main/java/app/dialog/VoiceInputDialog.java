/*
 * Voice input dialog that holds the running state of recognized speech, which TextAppendAction and
 * LanguageMatchAction read and update. Its layout comes from VoiceInputBindingInflater through
 * BindingDialog. Once the binding is ready, it shows the hint, wires the action button and may
 * load a banner ad. Dismissing the dialog releases the language identifier.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.brinotix.utranslate.App;

import kotlin.jvm.internal.Intrinsics;
import app.ads2.AdManager;
import app.binding.VoiceInputBinding;
import app.floating.ui.ActionClickListener;

@SuppressLint("MissingPermission")
public final class VoiceInputDialog extends BindingDialog<VoiceInputBinding> {

    public final Activity activity;

    /**
     * When true, the next appended text finishes the current segment with a period instead of
     * updating it in place.
     */
    public boolean replacingSegment;

    public com.google.mlkit.nl.languageid.LanguageIdentifier languageIdentifier;

    public String sourceText;
    public String hintText;
    /**
     * Latest partial text of the current segment; each newer result replaces it in sourceText.
     */
    public String composingText;
    public String detectedLanguage;

    public VoiceInputDialog(Context context, androidx.fragment.app.FragmentActivity hostActivity) {
        super(VoiceInputBindingInflater.INSTANCE, context, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = hostActivity;
        // All four strings start empty rather than null, so appending and comparing need no null
        // checks.
        this.sourceText = "";
        this.hintText = "";
        this.composingText = "";
        this.detectedLanguage = "";
    }

    @Override
    public final void dismiss() {
        // Closing and clearing the identifier before super.dismiss means a second dismiss finds
        // null and skips close.
        if (this.languageIdentifier != null) this.languageIdentifier.close();
        this.languageIdentifier = null;
        super.dismiss();
    }

    /**
     * hintText is read only here, once the binding exists, so it must be set before the dialog is
     * first shown.
     */
    @Override
    public final void onBindingReady() {
        ((VoiceInputBinding) getBinding()).languageTextView.setText(this.hintText);

        VoiceInputBinding voiceInputBinding = (VoiceInputBinding) getBinding();

        ActionClickListener listener = new ActionClickListener(4, this);

        voiceInputBinding.actionButton.setOnClickListener(listener);

        // The banner is requested only when App.showAds is false; it loads into the bannerAd frame
        // for the host activity.
        if (!App.showAds) {
            AdManager adManager = AdManager.INSTANCE;

            VoiceInputBinding binding = (VoiceInputBinding) getBinding();
            FrameLayout frameLayout = binding.bannerAd;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "bannerAd");
            adManager.showBannerNow(this.activity, frameLayout, "Translator2_bannervoicepopup_1723033382719");
        }
    }
}
