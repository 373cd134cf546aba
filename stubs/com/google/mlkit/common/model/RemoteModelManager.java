// Stand-in for ML Kit's RemoteModelManager. A "downloaded" translation model is a marker file named
// by its language in the app's files (files/translate_models/<lang>): download writes it, delete
// removes it, and the list reads the folder. English ships with the library, so it always counts
// as downloaded. The application context comes from translation.TranslationSetup (App.onCreate).
package com.google.mlkit.common.model;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import translation.TranslationSetup;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    private static File modelsDir() {
        Context context = TranslationSetup.INSTANCE.getContext();
        if (context == null) {
            throw new IllegalStateException("TranslationSetup.init has not been called");
        }
        return new File(context.getFilesDir(), "translate_models");
    }

    /**
     * Both the conditions (Wi-Fi included) and any real download are skipped: only the marker file
     * is written; the real manager waits for the conditions and fetches the model.
     */
    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        try {
            File dir = modelsDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File marker = new File(dir, model.getModelName());
            if (!marker.exists() && !marker.createNewFile()) {
                throw new IOException("Cannot write " + marker);
            }
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> deleteDownloadedModel(RemoteModel model) {
        try {
            File marker = new File(modelsDir(), model.getModelName());
            if (marker.exists() && !marker.delete()) {
                throw new IOException("Cannot delete " + marker);
            }
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        try {
            return Tasks.forResult(downloadedLanguages().contains(model.getModelName()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        try {
            Set<T> models = new LinkedHashSet<>();
            // Only translation models are listed here; a request for any other model type gets an
            // empty set.
            if (type == TranslateRemoteModel.class) {
                for (String language : downloadedLanguages()) {
                    models.add((T) new TranslateRemoteModel.Builder(language).build());
                }
            }
            return Tasks.forResult(models);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** Languages whose model is on the device: English and every marker file. */
    public Set<String> downloadedLanguages() {
        Set<String> languages = new LinkedHashSet<>();
        languages.add(TranslateLanguage.ENGLISH);
        String[] names = modelsDir().list();
        if (names != null) {
            for (String name : names) {
                languages.add(name);
            }
        }
        return languages;
    }
}
