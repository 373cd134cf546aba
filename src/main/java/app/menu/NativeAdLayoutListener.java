/*
 * Shows or hides the nativeHolder2 slot on the voice screen from a Boolean. True gives it full
 * width, 280 dp height, 16/8/16/0 dp margins and VISIBLE; false shrinks it to 0 height with zero
 * margins and GONE. Both branches edit the current layout params in place and then reassign them.
 */
package app.menu;

import android.view.View;
import android.view.ViewGroup;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import utils.DimenUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeAdLayoutListener extends Lambda implements Function1 {
    public final VoiceTranslatorFragment fragment;

    public NativeAdLayoutListener(VoiceTranslatorFragment voiceTranslatorFragment) {
        super(1);
        this.fragment = voiceTranslatorFragment;
    }

    @Override
    public final Object invoke(Object object) {
        boolean z = (Boolean)object;
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        VoiceTranslatorFragment voiceTranslatorFragment = this.fragment;
        if (z) {
            ViewGroup.LayoutParams layoutParams = voiceTranslatorFragment.getBinding().nativeHolder2.getLayoutParams();
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, used in both branches.
            layoutParams.width = -1;
            layoutParams.height = DimenUtils.dpToPx(280);
            // Margins are set only when the params support them; other param types still get the
            // new size.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.setMargins(DimenUtils.dpToPx(16), DimenUtils.dpToPx(8), DimenUtils.dpToPx(16), DimenUtils.dpToPx(0));
            }

            // Reassigning the changed params makes the view request a new layout; editing the
            // object alone would not.
            voiceTranslatorFragment.getBinding().nativeHolder2.setLayoutParams(layoutParams);

            View view = voiceTranslatorFragment.getBinding().nativeHolder2;
            Intrinsics.checkNotNullExpressionValue((Object)view, "nativeHolder2");
            view.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams layoutParams = voiceTranslatorFragment.getBinding().nativeHolder2.getLayoutParams();
            layoutParams.width = -1;
            // Height 0 together with GONE below takes the slot out of the layout on the hide path.
            layoutParams.height = DimenUtils.dpToPx(0);
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.setMargins(0, 0, 0, 0);
            }

            voiceTranslatorFragment.getBinding().nativeHolder2.setLayoutParams(layoutParams);

            View view = voiceTranslatorFragment.getBinding().nativeHolder2;
            Intrinsics.checkNotNullExpressionValue((Object)view, "nativeHolder2");
            view.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
