/*
 * Handles the floating widget's swap button. It calls change() on the settings store, turns the
 * badge image half a turn, and exchanges the input text with the translated text. The angle is
 * kept in a Ref.FloatRef passed in as item, so it carries over between clicks even though the
 * listener's own fields are final.
 */
package app.floating.ui;


import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.brinotix.utranslate.floating_translate.TranslateService;

import java.io.Serializable;

import kotlin.jvm.internal.Ref;

/**
 * actionId 0 swaps the widget's languages and texts.
 */
public final class SwapLanguageClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object owner;
    /**
     * For actionId 0 this must be a Ref.FloatRef holding the badge's current angle.
     */
    public final Serializable item;

    public SwapLanguageClickListener(Object obj, Serializable item, int i) {
        this.actionId = i;
        this.owner = obj;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Serializable item = this.item;
        Object owner = this.owner;
        switch (this.actionId) {
            case 0:
                {
                    TranslateService service = (TranslateService) owner;
                    Ref.FloatRef rotation = (Ref.FloatRef) item;
                    service.getSettingsStore().change();
                    // Example: a stored 540 becomes 180 through the modulo, the animation runs
                    // from 180 to 360, and 360 is stored. The next click then starts from 0.
                    float fromDegrees = rotation.element % 360;
                    rotation.element = fromDegrees + 180.0F;
                    float pivotX = service.getBinding().badgeImage.getWidth() / 2;
                    float pivotY = service.getBinding().badgeImage.getHeight() / 2;
                    Animation animation = new RotateAnimation(fromDegrees, 180.0F + fromDegrees, pivotX, pivotY);
                    animation.setDuration(200L);
                    // setFillAfter keeps the badge at its end angle once the animation finishes
                    // instead of snapping back.
                    animation.setFillAfter(true);
                    service.getBinding().badgeImage.startAnimation(animation);
                    // The input text is copied to a String before the field is overwritten, so the
                    // swap does not lose it.
                    String inputText = String.valueOf(service.getBinding().inputField.getText());
                    CharSequence translated = service.getBinding().callToActionText.getText();
                    service.getBinding().inputField.setText(translated);
                    service.getBinding().callToActionText.setText(inputText);
                    return;
                }
        }
    }
}
