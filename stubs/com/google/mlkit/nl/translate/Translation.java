// Stand-in for ML Kit's Translation client factory. The on-device translation needs both models
// downloaded (see RemoteModelManager) and then hands on to the word list of the translation
// server stand-in (translation.server.TranslationServer.translate): word by word, unknown words
// unchanged.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

import java.util.Set;

import translation.server.TranslationServer;

public final class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new OnDeviceTranslator(options.getSourceLanguage(), options.getTargetLanguage());
    }

    private static final class OnDeviceTranslator implements Translator {
        private final String source;
        private final String target;

        OnDeviceTranslator(String source, String target) {
            this.source = source;
            this.target = target;
        }

        @Override
        public Task<String> translate(String text) {
            try {
                Set<String> downloaded = RemoteModelManager.getInstance().downloadedLanguages();
                if (!downloaded.contains(source) || !downloaded.contains(target)) {
                    return Tasks.forException(new IllegalStateException("Translation model not downloaded: " + source + " -> " + target));
                }
                return Tasks.forResult(TranslationServer.translate(text, source, target));
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        }

        @Override
        public Task<Void> downloadModelIfNeeded() {
            return downloadModelIfNeeded(new DownloadConditions.Builder().build());
        }

        @Override
        public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
            RemoteModelManager manager = RemoteModelManager.getInstance();
            return manager.download(new TranslateRemoteModel.Builder(source).build(), conditions)
                    .onSuccessTask(ignored -> manager.download(new TranslateRemoteModel.Builder(target).build(), conditions));
        }

        /**
         * Empty in this stub, so closing frees nothing; ML Kit's translator releases its resources
         * when closed.
         */
        @Override
        public void close() {
        }
    }
}
