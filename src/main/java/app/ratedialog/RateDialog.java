package app.ratedialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import app.analytics.EventLogger;
import app.camera.ReviewFlowListener;
import app.dialog.BindingDialog;
import app.dorbeno.DialogClickListener;
import app.translate.AppPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/**
 * Questo è l'oggetto di base della finestra di dialogo Valuta. Estende BindingDialog con il tipo ViewBind che può essere una delle seguenti opzioni:
 * - DialogRateBottomBinding
 * - DialogRateEmojiBinding
 * - DialogRateEmojiImageBinding
 * - DialogRateUsBinding
 *
 * @param bindingInflater Configura il layout.
 * @param activity L'attività in cui viene aperta la finestra di dialogo.
 */
public class RateDialog<ViewBind extends ViewBinding> extends BindingDialog<ViewBind> {

    /**
     * Kept apart from the dialog context so that dismiss() can finish it and the like path can
     * start store intents from it.
     */
    public final Activity activity;

    public final Lazy marketUri;

    /**
     * Web fallback with the same package id, used only when no app handles the market URI.
     */
    public final Lazy webUri;

    /**
     * Specifica se lo schermo deve essere chiuso alla chiusura della finestra di dialogo.
     */
    public boolean finishActivityOnDismiss;

    /**
     * True by default. A positive rating then goes through the in-app review flow, and false opens
     * the store directly.
     */
    public boolean inAppReviewEnabled;
    public final int toastMessageRes;

    public RateDialog(Function1<? super LayoutInflater, ? extends ViewBind> bindingInflater, Activity activity) {
        super(bindingInflater, activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        marketUri = LazyKt.lazy(() -> Uri.parse("market://details?id=" + getContext().getPackageName()));
        webUri = LazyKt.lazy(() -> Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
        inAppReviewEnabled = true;
        toastMessageRes = 2131952262;
    }

    /**
     * Every close path comes through here, including dislike and like, so the closed event is
     * logged on each call. The activity is finished only after super.dismiss(), and only when
     * finishActivityOnDismiss is set.
     */
    @Override
    public final void dismiss() {
        EventLogger.logEvent(getContext(), "new_rate_us_closed");
        super.dismiss();
        if (finishActivityOnDismiss) {
            activity.finish();
        }
    }

    @Override
    public void onBindingReady() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        EventLogger.logEvent(getContext(), "new_rate_us_opened");

        getBinding().getRoot().setOnClickListener(new DialogClickListener(this, 3));
    }

    /**
     * Dislike only logs, shows the toast and closes. The rated flag is not touched.
     */
    public final void onDislikeClicked() {
        EventLogger.logEvent(getContext(), "new_rate_us_dislike");
        Toast.makeText(getContext(), getContext().getString(toastMessageRes), Toast.LENGTH_SHORT).show();
        dismiss();
    }

    public final void onLikeClicked() {
        EventLogger.logEvent(getContext(), "new_rate_us_like");
        // The rated flag is written before any review or store flow starts, so it stays set even
        // if that flow fails or is abandoned.
        AppPreferences.getPreferences().edit().putBoolean(AppPreferences.KEY_RATED, true).apply();

        if (inAppReviewEnabled) {
            Context activityContext = activity;
            Context applicationContext = activityContext.getApplicationContext();
            // The application context is preferred, and the activity is used only when
            // getApplicationContext() returns null.
            Context reviewContext = applicationContext == null ? activityContext : applicationContext;
            // Richiesta del flusso di recensione in-app tramite Play Core.
            ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
            // Without the official Play Store app the task fails with a ReviewException.
            Task task = reviewManager.requestReviewFlow();
            // The listener gets the activity, not reviewContext.
            task.addOnCompleteListener(new ReviewFlowListener(reviewManager, 3, activityContext));
        } else {
            // Market URI first. If no activity handles it, the web URI is tried.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, (Uri) marketUri.getValue()));
            } catch (ActivityNotFoundException ex) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, (Uri) webUri.getValue()));
                } catch (ActivityNotFoundException ignored) {
                    // No activity can open either link; the dialog only closes.
                }
            }
        }

        // Closes right away and does not wait for the review task or the store activity.
        dismiss();
    }
}
