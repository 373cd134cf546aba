package app.logging;

import app.ads2.Reporter;

import ads.mediation.AdConfig;
import ads.mediation.AdUnitType;

import storage.ExceptionListStore;

import Ja.Intrinsics;
import Ja.SpreadBuilder;

import va.Lazy;

import G.f_2;

import ac.h_2;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import m6.j;

import wa.n_2;
import wa.o_2;

import analytics.AnalyticsProvider;

public final class AdActionLogger {
    /**
     * The Reporter is created on first use, which happens only when an event has an ad unit type.
     */
    public static final Lazy storeHolder = M9.b_2.o(LoggerFactory.INSTANCE);

    static {
        // Analytics init runs once, when this class is first used.
        AnalyticsProvider.init();
    }

    /**
     * Each argument is appended after ", ": head "a" with args "b", "c" gives "a, b, c".
     */
    public static String joinArgs(String head, String... args) {
        String result = String.valueOf(head == null ? (String) n_2.F(0, args) : head);
        for (String arg : args) {
            result = f_2.d(result, ", ", arg);
        }
        return result;
    }

    public static void logAction(AdUnitType adUnitType, String message, String... args) {
        log(adUnitType, message, (String[]) Arrays.copyOf(args, args.length));
    }

    public static void logActionWithKey(String message, AdUnitType adUnitType, String key, String adId) {
        log(adUnitType, message, key, adId);
    }

    public static void logAdLoadFailure(AdUnitType adUnitType, String message, String adId, j error) {
        Intrinsics.f(adId, "adId");
        // The two error fields go last, so the failed-load code is taken from the end of the line.
        log(adUnitType, "Global Action: failed to load", message, adId, String.valueOf(error.a), String.valueOf(error.e));
    }

    public static void logDebug(String content) {
        Intrinsics.f(content, "content");
        if (AdConfig.settings.isDefaultLogsEnabled) {
            Log.d("SUPREMO_LOGGER", content);
        }
    }

    public static void logGdprAction(String message, String... args) {
        SpreadBuilder spread = new SpreadBuilder(2);
        spread.b(message);
        spread.c(args);
        ArrayList arrayList = (ArrayList) spread.a;
        // GDPR actions are only printed, never counted: ("x", "y") gives "GDPR ACTION , x, y".
        logDebug(joinArgs("GDPR ACTION ", (String[]) arrayList.toArray(new String[arrayList.size()])));
    }

    public static void logSimpleAction(String action, String... args) {
        Intrinsics.f(action, "action");
        log(null, action, (String[]) Arrays.copyOf(args, args.length));
    }

    public static void log(AdUnitType adUnitType, String message, String... args) {
        int i;
        SpreadBuilder spread = new SpreadBuilder(2);
        // The unit type name goes before the other arguments, or an empty string when it is null,
        // which also skips counting below.
        spread.b(adUnitType == null ? "" : adUnitType.name());
        spread.c(args);
        ArrayList arrayList = (ArrayList) spread.a;
        String line = joinArgs(message, (String[]) arrayList.toArray(new String[arrayList.size()]));
        if (adUnitType != null) {
            Reporter reporter = (Reporter) storeHolder.getValue();
            reporter.getClass();
            // Event code: 1 start load, 2 loaded, 3 show, 4 + error code for failed loads
            if (ac.l_2.y(line, "Global Action: start load")) {
                i = 1;
            } else if (ac.l_2.y(line, "Global Action: loaded")) {
                i = 2;
            } else if (ac.l_2.y(line, "Global Action: show")) {
                i = 3;
            } else if (ac.l_2.y(line, "Global Action: failed to load")) {
                // The number read from the tail is added to 4, so a missing value gives 4 and code
                // 3 gives 7.
                int index = ac.l_2.H(line, 6, " ");
                String tail;
                if (index == -1) {
                    tail = line;
                } else {
                    tail = line.substring(index + 1, line.length());
                    Intrinsics.e(tail, "substring(...)");
                }
                Integer code = h_2.n(tail);
                i = (code != null ? code.intValue() : 0) + 4;
            } else {
                i = 0;
            }
            // The key is the event code followed by the unit id as text: code 2 with id 3 gives
            // "23". Code 0 is never counted.
            Integer num = i == 0 ? null : h_2.n("" + i + adUnitType.id);
            if (num != null) {
                int intValue = num.intValue();
                ExceptionListStore exceptionListStore = reporter.prefs;
                // Without a preferences store the event is still logged but not counted.
                if (exceptionListStore != null) {
                    String valueOf = String.valueOf(intValue);
                    int count = exceptionListStore.getPreferences().getInt(valueOf, 0);
                    exceptionListStore.getEditor().putInt(valueOf, count + 1).apply();
                    Iterable exceptionList = exceptionListStore.getExceptionList();
                    HashMap hashMap = new HashMap();
                    Iterator it = exceptionList.iterator();
                    int position = 0;
                    while (it.hasNext()) {
                        int next = position + 1;
                        if (position < 0) {
                            o_2.w();
                            throw null;
                        }
                        // Keys pass through a HashMap, so duplicates collapse and the saved list
                        // does not keep its order.
                        hashMap.put((String) it.next(), Integer.valueOf(position));
                        position = next;
                    }
                    hashMap.put(valueOf, 0);
                    String json = new Gson().toJson(new ArrayList(hashMap.keySet()));
                    exceptionListStore.getPreferences().edit().putString("SUPREMO_SHARED_PREFERENCESLIST_EXCEPTION", json).apply();
                }
            }
        }
        // Every line reaches logDebug, which prints only when default logs are enabled.
        logDebug(line);
    }
}
