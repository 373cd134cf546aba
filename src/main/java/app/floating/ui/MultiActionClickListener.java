/*
 * Serves as a single click listener for five unrelated actions. They are: sharing the floating
 * widget's translated text, opening the language picker, dismissing a dialog, navigating to the
 * noun cards and opening a web page from the menu. Each branch acts only through the target it was
 * built with. Both fields are final, so nothing carries over from one click to the next.
 */
package app.floating.ui;

import app.cards.CardsType;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.learning.ActivityDorbeNo;
import com.brinotix.utranslate.learning.content.home.LearningHomeFragment;
import com.brinotix.utranslate.learning.content.study_by_cards.ByCardPreviewFragment;
import com.brinotix.utranslate.ui.LanguageActivity;
import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;

/**
 * Runs one of several click actions chosen by actionId. The target must be of the type that case
 * casts to, or the cast throws ClassCastException. Any id other than 0 to 4 does nothing.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int actionId;
    /**
     * Held as Object so one class can serve many screens; only the branch that actionId selects
     * decides its real type.
     */
    public final Object target;

    public MultiActionClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (this.actionId) {
            case 0:
                {
                    TranslateService service = (TranslateService) target;
                    // The event is logged before the text check, so it is counted even when there
                    // is nothing to share.
                    FirebaseAnalytics.getInstance(service).logEvent("clicked_share_from_floating_widget", null);
                    service.pulseView(v);
                    String text = service.getBinding().callToActionText.getText().toString();
                    // An empty callToActionText skips the share sheet, but the pulse animation
                    // above has already run.
                    if (text.length() > 0) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.setFlags(268435456);
                        intent.putExtra("android.intent.extra.TEXT", text);
                        // Wrapping the SEND intent in a chooser makes the system ask which app
                        // receives the text.
                        Intent chooser = Intent.createChooser(intent, "");
                        service.launchActivity(chooser);
                    }
                    return;
                }
            case 1:
                {
                    Context context = (ActivityDorbeNo) target;
                    Intent intent = new Intent(context, LanguageActivity.class);
                    intent.putExtra("lang", 1);
                    context.startActivity(intent);
                    return;
                }
            case 2:
                {
                    Dialog dialog = (Dialog) target;
                    dialog.dismiss();
                    return;
                }
            case 3:
                {
                    ByCardPreviewFragment fragment = (ByCardPreviewFragment) target;
                    NavHostFragment.findNavController(fragment)
                            .navigate(2131361854, BundleKt.bundleOf(new Pair<>("type", CardsType.Nouns)), null, null);
                    return;
                }
            case 4:
                {
                    MenuFragment fragment = (MenuFragment) target;
                    fragment.getFirebaseAnalytics().logEvent("menu_more", null);
                    fragment.getBinding().drawerLayout.close();
                    fragment.prefsRepository.getValue();
                    Activity activity = fragment.requireActivity();
                    // The event is logged and the drawer closed before the page is opened, so both
                    // happen even when no activity can open it.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/developer?id=Sample_Studio")));
                    } catch (ActivityNotFoundException e) {
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample_Studio")));
                        } catch (ActivityNotFoundException ignored) {
                            // No activity can open the link; the click does nothing.
                        }
                    }
                    return;
                }
        }
    }
}
