/*
 * Detects the language of a text with ML Kit and returns a deferred result. It completes with the
 * language code, or with "" when the language is undetermined ("und") or detection fails.
 */
package app.translate;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentifier;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class NetworkRequests {

    public static final CompletableDeferred<String> fetch(String source) {
        CompletableDeferred<String> result = CompletableDeferredKt.CompletableDeferred((Job) null);
        LanguageIdentifier identifier = LanguageIdentification.getClient();
        Task<String> task = identifier.identifyLanguage(source);
        OnSuccessListener<String> listener = lang -> result.complete("und".equals(lang) ? "" : lang);
        task.addOnSuccessListener(listener);
        task.addOnFailureListener(e -> result.complete(""));
        // The complete listener fires after success and failure alike, so the identifier is closed
        // either way.
        task.addOnCompleteListener(t -> identifier.close());
        return result;
    }
}
