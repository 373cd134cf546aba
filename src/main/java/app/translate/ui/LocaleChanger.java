package app.translate.ui;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import app.camera.TextUtils2;

import callbacks.ContextListener;

import com.brinotix.utranslate.R;

import errors.ModelException;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import models.DownloadOptions;
import models.ModelManager;

import tasks.ExecutorHolder;
import tasks.PendingResult;
import tasks.PendingResultImpl;
import tasks.PendingResults;

import translation.Languages;
import translation.TranslationModel;

public final class LocaleChanger {

    public interface LanguageListener {
        void onLanguagesLoaded(ArrayList languages);
    }

    /**
     * Downloads the translation model for the language tag and calls onDone on success. Shows a
     * toast when space is short or the tag is unknown.
     */
    public static void changeLocale(final Context context, final String newLocaleCode, final Function0<Unit> onDone) {
        Intrinsics.checkNotNullParameter(newLocaleCode, "newLocaleCode");
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSizeLong = statFs.getBlockSizeLong();
        // Free space in megabytes must exceed 110
        if ((int) (statFs.getAvailableBlocksLong() * blockSizeLong / 1048576L) > 110) {
            PendingResultImpl download;
            if (Languages.fromTag(newLocaleCode) != null) {
                TranslationModel model = new TranslationModel(newLocaleCode);
                DownloadOptions options = new DownloadOptions();
                ModelManager manager = ModelManager.getInstance();
                manager.getClass();
                // Without a registered translation model manager, the task fails at once instead
                // of throwing, so the failure listener still runs.
                PendingResult task = manager.managers.containsKey(TranslationModel.class)
                        ? manager.getManager(TranslationModel.class).download(model, options)
                        : PendingResults.forFailure(new ModelException(TextUtils2.concat("Feature model '", TranslationModel.class.getSimpleName(),
                        "' doesn't have a corresponding modelmanager registered.")));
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
                download = task.addSuccessListener(new BillingCallback(new DownloadedAction()));
                ContextListener failureListener = new ContextListener(1, context);
                // Failure callbacks run on the MAIN executor.
                download.addFailureListener(ExecutorHolder.MAIN, failureListener);
            } else {
                download = null;
            }
            // download is null only for an unknown tag. A download that fails later does not show
            // this toast.
            if (download == null) {
                Toast.makeText(context, context.getString(R.string.lang_download_failed), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Toast.makeText(context, context.getString(R.string.download_no_space_left), Toast.LENGTH_SHORT).show();
    }
}
