package app.database;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions seen from Java: each takes a Continuation and returns Object.
 */
public interface SettingsDao2 {
    Object getSettings(Continuation<? super FastTranslationUsage> continuation);

    Object saveSettings(FastTranslationUsage fastTranslationUsage, Continuation<? super Unit> continuation);
}
