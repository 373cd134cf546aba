/*
 * Runs one of three jobs, chosen by the constructor that built the task and recorded in kind. Kind
 * 0 logs a prepared LoggedEvent on the connection's backend under the origin string. Kind 1 turns
 * a Bundle into an automatically logged "_err" event stamped with the current wall-clock time.
 * Kind 2 assembles an ML stats event from logger fields, a setting value and the system locale
 * tags, then hands it to statsLogger.f. The locale tags are built once under a class lock and
 * cached in a static list that every task shares.
 */
package app.measurement;

import android.content.res.Resources;
import android.os.Bundle;

import app.analytics.ServiceHandle;
import app.common.Checks;
import app.common.TagFormat;
import app.locale.LocaleConfig;
import app.locale.LocaleSet;

import java.util.ArrayList;
import java.util.Locale;

public final class EventLogTask implements Runnable {

    /**
     * Only the constructors set this, to 0, 1 or 2. The run switch treats any value other than 0
     * and 1 as the kind-2 job.
     */
    public final int kind;
    /**
     * The three untyped slots hold different things per kind, and run casts them back to match.
     * For kinds 0 and 1, owner is the connection or handle and name is the origin. For kind 2,
     * params holds statsLogger, name holds eventBuilder and owner holds eventDetail.
     */
    public final Object owner;
    public final Object name;
    public final Object params;

    public EventLogTask(ClientConnection connection, LoggedEvent event, String origin) {
        this.kind = 0;
        this.owner = connection;
        this.params = event;
        this.name = origin;
    }

    public EventLogTask(ServiceHandle handle, String origin, Bundle bundle) {
        this.kind = 1;
        this.owner = handle;
        this.name = origin;
        this.params = bundle;
    }

    /**
     * Fills the slots in a different order from the other two constructors, and the default branch
     * of run reads them back with matching casts.
     */
    public EventLogTask(com.google.android.gms.internal.firebase_ml_naturallanguage.X0_2 statsLogger, com.google.android.gms.internal.firebase_ml_naturallanguage.j.a_2 eventBuilder, com.google.android.gms.internal.firebase_ml_naturallanguage.u0_2 eventDetail) {
        this.kind = 2;
        this.params = statsLogger;
        this.name = eventBuilder;
        this.owner = eventDetail;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ClientConnection connection = (ClientConnection) owner;
                // The backend is initialized before the event is logged, so logEvent never runs on
                // an uninitialized backend from this task.
                connection.backend.ensureInitialized();
                LoggedEvent event = (LoggedEvent) params;
                String origin = (String) name;
                connection.backend.logEvent(event, origin);
                return;
            }
            case 1: {
                ServiceHandle handle = (ServiceHandle) owner;
                MeasurementUtils utils = ((MeasurementBackend) handle.backend).getUtils();
                MeasurementBackend backend = (MeasurementBackend) handle.backend;
                // Calling getClass on the clock throws NullPointerException if it is null. The
                // timestamp itself comes straight from System.currentTimeMillis, not from the
                // clock.
                backend.getClock().getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // report the bundle as an automatically logged "_err" event
                LoggedEvent event = utils.createEvent("_err", (Bundle) params, "auto", currentTimeMillis, false);
                Checks.checkNotNull(event);
                backend.logEvent(event, (String) name);
                return;
            }
            default: {
                com.google.android.gms.internal.firebase_ml_naturallanguage.X0_2 statsLogger = (com.google.android.gms.internal.firebase_ml_naturallanguage.X0_2) params;
                com.google.android.gms.internal.firebase_ml_naturallanguage.j.a_2 eventBuilder = (com.google.android.gms.internal.firebase_ml_naturallanguage.j.a_2) name;
                com.google.android.gms.internal.firebase_ml_naturallanguage.u0_2 eventDetail = (com.google.android.gms.internal.firebase_ml_naturallanguage.u0_2) owner;
                // When statsLogger.a() returns false, nothing is built or sent; only a message is
                // logged before the return.
                if (!statsLogger.a()) {
                    com.google.android.gms.internal.firebase_ml_naturallanguage.X0_2.k.a("MlStatsLogger", "Logging is disabled.");
                } else {
                    String settingValue = ((com.google.android.gms.internal.firebase_ml_naturallanguage.j) eventBuilder.y).p().q();
                    // An empty string and "NA" both become "NA", so the value set later is never
                    // empty. A null result from q() matches neither test and stays null.
                    if ("NA".equals(settingValue) || "".equals(settingValue)) {
                        settingValue = "NA";
                    }

                    com.google.android.gms.internal.firebase_ml_naturallanguage.B1_2.a_2 systemInfo = com.google.android.gms.internal.firebase_ml_naturallanguage.O_2.r();
                    String infoValue = statsLogger.a;
                    // Every write through O_2 on systemInfo.y is preceded by this check: when A is
                    // true, B() runs and A is cleared. Across back-to-back writes, B() therefore
                    // runs at most once unless A is set again in between.
                    if (systemInfo.A) {
                        systemInfo.B();
                        systemInfo.A = false;
                    }

                    // Fields a through e of statsLogger are written in order through l, n, o, x
                    // and y, reusing infoValue for each one, and settingValue follows through v.
                    com.google.android.gms.internal.firebase_ml_naturallanguage.O_2.l((com.google.android.gms.internal.firebase_ml_naturallanguage.O_2) systemInfo.y, infoValue);
                    infoValue = statsLogger.b;
                    if (systemInfo.A) {
                        systemInfo.B();
                        systemInfo.A = false;
                    }

                    com.google.android.gms.internal.firebase_ml_naturallanguage.O_2.n((com.google.android.gms.internal.firebase_ml_naturallanguage.O_2) systemInfo.y, infoValue);
                    infoValue = statsLogger.c;
                    if (systemInfo.A) {
                        systemInfo.B();
                        systemInfo.A = false;
                    }

                    com.google.android.gms.internal.firebase_ml_naturallanguage.O_2.o((com.google.android.gms.internal.firebase_ml_naturallanguage.O_2) systemInfo.y, infoValue);
                    infoValue = statsLogger.d;
                    if (systemInfo.A) {
                        systemInfo.B();
                        systemInfo.A = false;
                    }

                    com.google.android.gms.internal.firebase_ml_naturallanguage.O_2.x((com.google.android.gms.internal.firebase_ml_naturallanguage.O_2) systemInfo.y, infoValue);
                    infoValue = statsLogger.e;
                    if (systemInfo.A) {
                        systemInfo.B();
                        systemInfo.A = false;
                    }

                    com.google.android.gms.internal.firebase_ml_naturallanguage.O_2.y((com.google.android.gms.internal.firebase_ml_naturallanguage.O_2) systemInfo.y, infoValue);
                    if (systemInfo.A) {
                        systemInfo.B();
                        systemInfo.A = false;
                    }

                    com.google.android.gms.internal.firebase_ml_naturallanguage.O_2.v((com.google.android.gms.internal.firebase_ml_naturallanguage.O_2) systemInfo.y, settingValue);
                    // language tags of the system locales, computed once and cached
                    ArrayList languageTags;
                    // Locking the X0_2 class makes concurrent tasks build the static list l only
                    // once. The field is assigned before the loop fills it, and both steps happen
                    // inside the lock.
                    synchronized (com.google.android.gms.internal.firebase_ml_naturallanguage.X0_2.class) {
                        languageTags = com.google.android.gms.internal.firebase_ml_naturallanguage.X0_2.l;
                        if (languageTags == null) {
                            LocaleSet localeSet = LocaleConfig.getLocales(Resources.getSystem().getConfiguration());
                            // Capacity equals the locale count. For example, system locales en-US
                            // then fr-FR leave l as ["en-US", "fr-FR"], in configuration order.
                            com.google.android.gms.internal.firebase_ml_naturallanguage.X0_2.l = new ArrayList<>(localeSet.list.size());

                            int index = 0;
                            while (index < localeSet.list.size()) {
                                Locale locale = localeSet.list.get(index);
                                ArrayList tags = com.google.android.gms.internal.firebase_ml_naturallanguage.X0_2.l;
                                TagFormat format = com.google.android.gms.internal.firebase_ml_naturallanguage.Q0_2.a;
                                tags.add(locale.toLanguageTag());
                                ++index;
                            }

                            // Later runs take the cached list and never reread the configuration,
                            // so locale changes made after the first fill are not reflected.
                            languageTags = com.google.android.gms.internal.firebase_ml_naturallanguage.X0_2.l;
                        }
                    }

                    if (systemInfo.A) {
                        systemInfo.B();
                        systemInfo.A = false;
                    }
                    com.google.android.gms.internal.firebase_ml_naturallanguage.O_2.m((com.google.android.gms.internal.firebase_ml_naturallanguage.O_2) systemInfo.y, languageTags);
                    String optionValue;
                    // The value comes from statsLogger.h when h.p() is true, and otherwise falls
                    // back to S0.c.a().
                    if (statsLogger.h.p()) {
                        optionValue = (String) statsLogger.h.l();
                    } else {
                        optionValue = com.google.android.gms.internal.firebase_ml_naturallanguage.S0.c.a();
                    }

                    if (systemInfo.A) {
                        systemInfo.B();
                        systemInfo.A = false;
                    }
                    com.google.android.gms.internal.firebase_ml_naturallanguage.O_2.p((com.google.android.gms.internal.firebase_ml_naturallanguage.O_2) systemInfo.y, optionValue);
                    if (eventBuilder.A) {
                        eventBuilder.B();
                        eventBuilder.A = false;
                    }
                    // eventDetail and the finished systemInfo (from systemInfo.E()) go into
                    // eventBuilder.y, each behind the same A/B() guard, before eventBuilder.E()
                    // produces the event that is sent.
                    com.google.android.gms.internal.firebase_ml_naturallanguage.j.o((com.google.android.gms.internal.firebase_ml_naturallanguage.j) eventBuilder.y, eventDetail);
                    if (eventBuilder.A) {
                        eventBuilder.B();
                        eventBuilder.A = false;
                    }
                    com.google.android.gms.internal.firebase_ml_naturallanguage.j.n((com.google.android.gms.internal.firebase_ml_naturallanguage.j) eventBuilder.y, (com.google.android.gms.internal.firebase_ml_naturallanguage.O_2) systemInfo.E());
                    com.google.android.gms.internal.firebase_ml_naturallanguage.j event = (com.google.android.gms.internal.firebase_ml_naturallanguage.j) eventBuilder.E();

                    // A RuntimeException from statsLogger.f.a is logged and swallowed, so run
                    // returns normally. Errors that are not RuntimeExceptions still propagate.
                    try {
                        statsLogger.f.a(event);
                    } catch (RuntimeException exception) {
                        com.google.android.gms.internal.firebase_ml_naturallanguage.X0_2.k.c("MlStatsLogger", "Exception thrown from the logging side", exception);
                    }
                }

                return;
            }
        }
    }
}
