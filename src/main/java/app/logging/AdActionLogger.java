/*
 * Joins ad, consent and general action messages into one comma-separated line and writes it to
 * logcat when default logging is on. Messages that carry an ad unit type are also counted in
 * shared preferences. The line is mapped to an event code, combined with the unit type's id into
 * one numeric key, and that key's stored count is incremented before the key is added to a stored
 * JSON list. All entry points except logGdprAction go through log.
 */
package app.logging;

import app.ads2.Reporter;

import ads.mediation.AdConfig;
import ads.mediation.AdUnitType;

import storage.ExceptionListStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;



import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import com.google.android.gms.ads.LoadAdError;

import kotlin.collections.CollectionsKt;


public final class AdActionLogger {
    /**
     * Built on first use through LoggerFactory; only log reads it, and only for messages with a
     * unit type.
     */
    public static final Lazy storeHolder = kotlin.LazyKt.lazy(LoggerFactory.INSTANCE);


    /**
     * Appends each arg after the head with ", "; e.g. joinArgs("Global Action: show", "X", "ad1")
     * gives "Global Action: show, X, ad1".
     */
    public static String joinArgs(String head, String... args) {
        String result = String.valueOf(head == null ? (String) kotlin.collections.ArraysKt.getOrNull(args, 0) : head);
        for (String arg : args) {
            result = result + ", " + arg;
        }
        return result;
    }

    public static void logAction(AdUnitType adUnitType, String message, String... args) {
        log(adUnitType, message, (String[]) Arrays.copyOf(args, args.length));
    }

    public static void logActionWithKey(String message, AdUnitType adUnitType, String key, String adId) {
        log(adUnitType, message, key, adId);
    }

    public static void logAdLoadFailure(AdUnitType adUnitType, String message, String adId, LoadAdError error) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        // The error code goes last because log parses the text after the final space as that code;
        // a null error message becomes "null".
        log(adUnitType, "Global Action: failed to load", message, adId, String.valueOf(error.getMessage()), String.valueOf(error.getCode()));
    }

    public static void logDebug(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        if (AdConfig.settings.isDefaultLogsEnabled) {
            Log.d("SUPREMO_LOGGER", content);
        }
    }

    public static void logGdprAction(String message, String... args) {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(message);
        arrayList.addAll(Arrays.asList(args));
        // The message becomes the first arg after the head, e.g. logGdprAction("consent", "ok")
        // logs "GDPR ACTION , consent, ok"; it is never counted.
        logDebug(joinArgs("GDPR ACTION ", (String[]) arrayList.toArray(new String[arrayList.size()])));
    }

    public static void logSimpleAction(String action, String... args) {
        Intrinsics.checkNotNullParameter(action, "action");
        // The null unit type means the line is only logged, never counted.
        log(null, action, (String[]) Arrays.copyOf(args, args.length));
    }

    public static void log(AdUnitType adUnitType, String message, String... args) {
        int i;
        ArrayList arrayList = new ArrayList<>();
        // The type name, or an empty string without one, is always the first field, so a typeless
        // call produces lines like "msg, , a".
        arrayList.add(adUnitType == null ? "" : adUnitType.name());
        arrayList.addAll(Arrays.asList(args));
        String line = joinArgs(message, (String[]) arrayList.toArray(new String[arrayList.size()]));
        if (adUnitType != null) {
            Reporter reporter = (Reporter) storeHolder.getValue();
            reporter.getClass();
            // Event code: 1 start load, 2 loaded, 3 show, 4 + error code for failed loads
            if (line.contains("Global Action: start load")) {
                i = 1;
            } else if (line.contains("Global Action: loaded")) {
                i = 2;
            } else if (line.contains("Global Action: show")) {
                i = 3;
            } else if (line.contains("Global Action: failed to load")) {
                int index = line.lastIndexOf(" ");
                String tail;
                if (index == -1) {
                    tail = line;
                } else {
                    tail = line.substring(index + 1, line.length());
                    Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
                }
                Integer code = kotlin.text.StringsKt.toIntOrNull(tail);
                // A failed load with error code 3 ends in " 3" and gives 7; a tail that is not a
                // number counts as 0 and gives 4.
                i = (code != null ? code.intValue() : 0) + 4;
            } else {
                i = 0;
            }
            // Code and id are joined as text, e.g. code 2 and id 5 give key 25; a code of 0, or
            // text that does not parse as an int, skips counting.
            Integer num = i == 0 ? null : kotlin.text.StringsKt.toIntOrNull("" + i + adUnitType.id);
            if (num != null) {
                int intValue = num.intValue();
                ExceptionListStore exceptionListStore = reporter.prefs;
                if (exceptionListStore != null) {
                    String valueOf = String.valueOf(intValue);
                    int count = exceptionListStore.getPreferences().getInt(valueOf, 0);
                    // The stored count defaults to 0 and is written back plus one, so the first
                    // occurrence stores 1.
                    exceptionListStore.getEditor().putInt(valueOf, count + 1).apply();
                    Iterable exceptionList = exceptionListStore.getExceptionList();
                    // The map only removes duplicates from the old list plus the new key; the
                    // saved JSON list follows HashMap key order, not insertion order.
                    HashMap hashMap = new HashMap();
                    Iterator it = exceptionList.iterator();
                    int position = 0;
                    while (it.hasNext()) {
                        int next = position + 1;
                        if (position < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        hashMap.put((String) it.next(), Integer.valueOf(position));
                        position = next;
                    }
                    hashMap.put(valueOf, 0);
                    String json = new Gson().toJson(new ArrayList(hashMap.keySet()));
                    exceptionListStore.getPreferences().edit().putString("SUPREMO_SHARED_PREFERENCESLIST_EXCEPTION", json).apply();
                }
            }
        }
        // Counting finishes before this call, which prints to logcat only when the default logs
        // flag is on.
        logDebug(line);
    }
}
