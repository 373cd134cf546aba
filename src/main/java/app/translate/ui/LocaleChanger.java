package app.translate.ui;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import com.brinotix.utranslate.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocaleChanger {

    public interface LanguageListener {
        void onLanguagesLoaded(ArrayList<String> languages);
    }

    public static void changeLocale(final Context context, final String newLocaleCode, final Function0<Unit> onDone) {
        changeLocale(context, newLocaleCode, onDone, () -> Unit.INSTANCE);
    }

    /**
     * Downloads the translation model for the language tag and calls onDone on success. Shows a
     * toast when space is short or the tag is unknown.
     * onFailed runs in those two cases and when the download fails.
     */
    public static void changeLocale(final Context context, final String newLocaleCode, final Function0<Unit> onDone, final Function0<Unit> onFailed) {
        Intrinsics.checkNotNullParameter(newLocaleCode, "newLocaleCode");
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSizeLong = statFs.getBlockSizeLong();
        // Free space in megabytes must exceed 110
        if ((int) (statFs.getAvailableBlocksLong() * blockSizeLong / 1048576L) > 110) {
            Task<Void> download;
            if (TranslateLanguage.fromLanguageTag(newLocaleCode) != null) {
                TranslateRemoteModel model = new TranslateRemoteModel.Builder(TranslateLanguage.fromLanguageTag(newLocaleCode)).build();
                DownloadConditions options = new DownloadConditions.Builder().build();
                RemoteModelManager manager = RemoteModelManager.getInstance();
                manager.getClass();
                // A failed download fails the task, so the failure listener runs.
                Task<Void> task = manager.download(model, options);
                final class DownloadedAction extends Lambda implements Function1 {
                    DownloadedAction() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        onDone.invoke();
                        return Unit.INSTANCE;
                    }
                }
                download = task.addOnSuccessListener(new BillingCallback(new DownloadedAction()));
                ServiceCallback failureListener = new ServiceCallback(context);
                // Failure callbacks run on the MAIN executor.
                download.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                download.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> onFailed.invoke());
            } else {
                download = null;
            }
            // download is null only for an unknown tag. A download that fails later does not show
            // this toast.
            if (download == null) {
                Toast.makeText(context, context.getString(R.string.lang_download_failed), Toast.LENGTH_SHORT).show();
                onFailed.invoke();
            }
            return;
        }
        Toast.makeText(context, context.getString(R.string.download_no_space_left), Toast.LENGTH_SHORT).show();
        onFailed.invoke();
    }
}
