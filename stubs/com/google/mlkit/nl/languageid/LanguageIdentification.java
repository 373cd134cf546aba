// Stand-in for ML Kit's LanguageIdentification: the identifier hands the text to the optimaize
// language detector (its built-in profiles) on a background thread and answers the language
// code, or "und" when the likeliest language's confidence is below the identifier's threshold:
// ML Kit's default, 0.5, since the app gets its client with no options.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Optional;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LanguageIdentification {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "language-identification");
        thread.setDaemon(true);
        return thread;
    });
    /** ML Kit's default confidence threshold for identifyLanguage. */
    private static final double CONFIDENCE_THRESHOLD = 0.5;
    private static LanguageDetector detector;

    private LanguageIdentification() {
    }

    private static synchronized LanguageDetector detector() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                    .minimalConfidence(CONFIDENCE_THRESHOLD).build();
        }
        return detector;
    }

    public static LanguageIdentifier getClient() {
        return text -> Tasks.call(EXECUTOR, () -> {
            Optional<LdLocale> language = detector().detect(CommonTextObjectFactories.forDetectingShortCleanText().forText(text));
            return language.isPresent() ? language.get().getLanguage() : "und";
        });
    }
}
