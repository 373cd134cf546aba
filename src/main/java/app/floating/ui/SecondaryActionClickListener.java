/*
 * Serves as one click listener for six actions. They are: running an OutputTextJob on the widget's
 * translated text, copying a phrase to the clipboard, starting the level-question setup, restoring
 * purchases, closing a rating dialog and opening the language chooser from a conversation.
 * Branches 0 and 2 hand their work to a coroutine, launched in the service scope or in the
 * fragment's lifecycle scope, so onClick returns without waiting. Any actionId other than 0 to 4
 * runs the default conversation branch.
 */
package app.floating.ui;

import billing.BillingManager;
import app.menu.BaseFragment;
import app.premium.PremDialog;
import app.ratedialog.RateDialog;
import app.ratedialog.RateEmojiDialog;
import app.ui.listeners.LevelQuestionsSetupCoroutine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.learning.PhrasesActivity;
import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SecondaryActionClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Cast per branch to the type that branch expects; a mismatch throws ClassCastException.
     */
    public final Object target;

    public SecondaryActionClickListener(int i, Object obj) {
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
                    service.pulseView(v);
                    String text = service.getBinding().callToActionText.getText().toString();
                    // The check is against the empty string only, so text made of spaces still
                    // launches the job.
                    if (!text.equals("")) {
                        OutputTextJob job = new OutputTextJob(service, text);
                        BuildersKt.launch(service.getServiceScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                    }
                    return;
                }
            case 1:
                {
                    PhrasesActivity.PhraseHolder holder = (PhrasesActivity.PhraseHolder) target;
                    String text = holder.binding.textView.getText().toString();
                    Context context = v.getContext();
                    // The toast is shown before the copy is attempted.
                    Toast.makeText(context, context.getString(2131952219), 0).show();
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                    ClipData data = ClipData.newPlainText("text", text);
                    // With no clipboard service nothing is copied, yet the toast above has already
                    // been shown.
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(data);
                    }
                    return;
                }
            case 2:
                {
                    LevelQuestionsFragment fragment = (LevelQuestionsFragment) target;
                    // Using the fragment's lifecycle scope means the coroutine is cancelled when
                    // that lifecycle is destroyed; null is passed as its second constructor
                    // argument.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new LevelQuestionsSetupCoroutine(fragment, null));
                    return;
                }
            case 3:
                {
                    PremDialog dialog = (PremDialog) target;
                    BillingManager billingManager = dialog.billingManager;
                    // A null billingManager makes the button do nothing. Otherwise the results go
                    // to a PurchaseResultHandler bound to this dialog.
                    if (billingManager != null) {
                        billingManager.restorePurchases(new PremDialog.PurchaseResultHandler(dialog));
                    }
                    return;
                }
            case 4:
                {
                    // Only a RateEmojiDialog passes this cast, although the variable has the wider
                    // RateDialog type.
                    RateDialog dialog = (RateEmojiDialog) target;
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    BaseFragment fragment = (ConversationFragment) target;
                    // The event is logged on every click, even when the navigation below is
                    // skipped.
                    fragment.getFirebaseAnalytics().logEvent("conv_lang2", null);
                    NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    // It navigates only while the conversation screen is the current destination,
                    // so taps after leaving it do nothing.
                    if (destination != null && destination.getId() == R.id.navigation_converstation) {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        Pair[] pairs = new Pair[2];
                        Integer lang = 2;
                        pairs[0] = new Pair<>("lang", lang);
                        Boolean fromChat = Boolean.TRUE;
                        pairs[1] = new Pair<>("fromChat", fromChat);
                        // The destination receives lang set to 2 and fromChat set to true in its
                        // bundle.
                        navController.navigate(2131361857, BundleKt.bundleOf(pairs), null, null);
                    }
                    return;
                }
        }
    }
}
