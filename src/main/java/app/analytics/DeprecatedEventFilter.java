/*
 * Keeps deprecated-event rules in static state shared by all callers and strips deprecated events
 * from outgoing lists. a() reads the settings for the id from r_2.b() and parses their rules JSON,
 * an object keyed by event name. Entries flagged is_deprecated_event add their name to
 * deprecatedEvents; the others become DeprecatedEventConfig entries with their deprecated_param
 * list. b() removes events whose B is in deprecatedEvents, but only while enabled is true. Both
 * methods return at once when O5.a_2.b is true and pass any Throwable to O5.a_2.a.
 */
package app.analytics;

import Ja.m_2;

import com.facebook.appevents.d_2;
import com.facebook.internal.C_2;
import com.facebook.internal.l_2;
import com.facebook.internal.o_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import x5.r_2;

/**
 * Filters events based on whether the event has been deprecated or not
 */
public final class DeprecatedEventFilter {
    public static final ArrayList<DeprecatedEventConfig> deprecatedEventConfigs =
            new ArrayList<>();
    public static final HashSet<String> deprecatedEvents = new HashSet<>();
    public static boolean enabled;
    public static final DeprecatedEventFilter INSTANCE = new DeprecatedEventFilter();

    public static final void b(List<d_2> events) {
        if (O5.a_2.b(DeprecatedEventFilter.class)) {
            return;
        }

        try {
            m_2.f(events, "events");

            if (!enabled) {
                return;
            }

            Iterator<d_2> it = events.iterator();
            while (it.hasNext()) {
                d_2 event = it.next();
                // Removal goes through the iterator, so the caller's list is changed in place
                // without a ConcurrentModificationException.
                if (deprecatedEvents.contains(event.B)) {
                    it.remove();
                }
            }
        } catch (Throwable throwable) {
            O5.a_2.a(DeprecatedEventFilter.class, throwable);
        }
    }

    /**
     * Synchronized so two refreshes cannot interleave the clear below with another call's adds.
     */
    public final synchronized void a() {
        if (O5.a_2.b(this)) {
            return;
        }

        try {
            o_2 settingsManager = o_2.a;
            l_2 settings =
                    o_2.f(r_2.b(), false);
            if (settings == null) {
                return;
            }
            String rules = settings.m;
            if (rules != null && rules.length() > 0) {
                JSONObject rulesObject = new JSONObject(rules);

                // Only the config list is reset; deprecatedEvents keeps names added by earlier
                // calls.
                deprecatedEventConfigs.clear();

                for (Iterator<String> it = rulesObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    // getJSONObject throws if a value is not an object; the Exception catch then
                    // ends the loop, leaving the configs built so far.
                    JSONObject json = rulesObject.getJSONObject(key);

                    if (json != null) {
                        // Example:
                        // {"e1":{"is_deprecated_event":true},"e2":{"deprecated_param":["p"]}} adds
                        // e1 to deprecatedEvents and a config for e2 built from ["p"].
                        if (json.optBoolean("is_deprecated_event")) {
                            HashSet<String> hashSet = deprecatedEvents;
                            m_2.e(key, "key");
                            hashSet.add(key);
                        } else {
                            JSONArray nestedKeys = json.optJSONArray("deprecated_param");
                            m_2.e(key, "key");
                            DeprecatedEventConfig
                                    config = new DeprecatedEventConfig();
                            config.eventName = key;
                            config.deprecatedParams = new ArrayList<>();

                            if (nestedKeys != null) {
                                // Without deprecated_param the config keeps the empty list, never
                                // null.
                                config.deprecatedParams = C_2.f(nestedKeys);
                            }
                            deprecatedEventConfigs.add(config);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // invalid rules JSON is ignored
        } catch (Throwable throwable) {
            O5.a_2.a(this, throwable);
        }
    }

    public static final class DeprecatedEventConfig {
        public List<String> deprecatedParams;
        public String eventName;
    }
}
