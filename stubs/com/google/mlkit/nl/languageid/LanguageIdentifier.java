// Stand-in for ML Kit's LanguageIdentifier: names the language of a text as a Task.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

public interface LanguageIdentifier {
    Task<String> identifyLanguage(String text);

    // The stand-in holds no model, so closing releases nothing.
    default void close() {
    }
}
