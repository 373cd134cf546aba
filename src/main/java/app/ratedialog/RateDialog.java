package app.ratedialog;

import H7.F_2;
import H7.k_2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import app.analytics.EventLogger;
import app.callbacks.ReviewRequestCallback;
import app.camera.ReviewFlowListener;
import app.dialog.BindingDialog;
import app.dorbeno.DialogClickListener;
import app.prefs.AppPreferences;
import app.util.StringUtils;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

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
            y8.i_2 reviewClient = new y8.i_2(reviewContext);
            y8.f_2 reviewManager = new y8.f_2(reviewClient);
            y8.i_2 client = reviewManager.a;
            z8.f_2 logger = y8.i_2.c;
            logger.a("requestInAppReview (%s)", new Object[]{client.b});
            F_2 task;
            // When client.a is null, the failure still ends up in a task, with status code -1. The
            // message reads "Review Error(-1): " followed by an empty suffix unless A8.a_2.a
            // contains the key -1.
            if (client.a == null) {
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore",
                            z8.f_2.b(logger.a, "Play Store app is either not installed or not the official version", new Object[0]));
                }
                Locale locale = Locale.getDefault();
                Integer errorCode = -1;
                HashMap errorNames = A8.a_2.a;
                Integer errorKey = -1;
                String message = String.format(locale, "Review Error(%d): %s", errorCode,
                        !errorNames.containsKey(errorKey) ? ""
                        : StringUtils.concat((String) errorNames.get(errorKey),
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                        (String) A8.a_2.b.get(errorKey), ")"));
                Status status = new Status(-1, message, null, null);
                task = H7.m_2.d(new y8.a_2(status));
            } else {
                k_2 completionSource = new k_2<>();
                z8.o_2 service = client.a;
                y8.g_2 request = new y8.g_2(client, completionSource, completionSource);
                // The completion source is registered under service.f before the request is
                // posted, so it is already known when the posted work runs.
                synchronized (service.f) {
                    service.e.add(completionSource);
                    completionSource.a.b(new ReviewRequestCallback(service, 2, completionSource));
                }
                synchronized (service.f) {
                    if (service.k.getAndIncrement() > 0) {
                        z8.f_2 serviceLogger = service.b;
                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d("PlayCore", z8.f_2.b(serviceLogger.a, "Already connected to the service.", new Object[0]));
                        }
                    }
                }
                service.a().post(new z8.i_2(service, completionSource, request));
                task = completionSource.a;
            }
            // Both branches end with a task. The listener gets the activity, not reviewContext.
            task.b(new ReviewFlowListener(reviewManager, 3, activityContext));
        } else {
            // Market URI first. If no activity handles it, the web URI is tried.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, (Uri) marketUri.getValue()));
            } catch (ActivityNotFoundException ex) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, (Uri) webUri.getValue()));
            }
        }

        // Closes right away and does not wait for the review task or the store activity.
        dismiss();
    }
}
