package app.database;

import android.database.Cursor;

import com.google.android.gms.internal.ads.Cl;
import com.google.android.gms.internal.ads.Hj;
import com.google.android.gms.internal.ads.OA;
import com.google.android.gms.internal.ads.kc_2;
import com.google.android.gms.internal.ads.oA;
import com.google.android.gms.internal.ads.tc_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Serves two unrelated tasks chosen by kind: 0 reads the settings row, any other value waits for an ads result.
public final class SettingsCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object source;

    /**
     * Kind 0 uses the dao as target and the statement as source.
     */
    public SettingsCallable(SettingsDaoImpl dao, G2.q_2 statement) {
        this.kind = 0;
        this.target = dao;
        this.source = statement;
    }

    /**
     * Kind 1 stores the provider as source and the request as target, the reverse of the argument
     * order.
     */
    public SettingsCallable(oA provider, Hj request) {
        this.kind = 1;
        this.source = provider;
        this.target = request;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0: {
                Settings2 result = null;
                G2.o_2 database = ((SettingsDaoImpl) this.target).database;
                G2.q_2 statement = (G2.q_2) this.source;

                Cursor cursor = I2.b_2.b(database, statement, false);

                try {
                    int cursorIndexOfId = I2.a_2.b(cursor, "id");
                    int cursorIndexOfOverlay = I2.a_2.b(cursor, "overlay");
                    int cursorIndexOfAutoSpeak = I2.a_2.b(cursor, "autoSpeak");
                    int cursorIndexOfDarkTheme = I2.a_2.b(cursor, "darkTheme");
                    // First row only, and an empty table gives null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(cursorIndexOfId);
                        boolean overlay = cursor.getInt(cursorIndexOfOverlay) != 0;
                        boolean autoSpeak = cursor.getInt(cursorIndexOfAutoSpeak) != 0;

                        // NULL stays null. 0 maps to false and any other value maps to true.
                        Integer tmpDarkTheme = cursor.isNull(cursorIndexOfDarkTheme) ? null : cursor.getInt(cursorIndexOfDarkTheme);
                        Boolean darkTheme = null;
                        if (tmpDarkTheme != null) {
                            darkTheme = tmpDarkTheme.intValue() != 0;
                        }

                        result = new Settings2(id, overlay, autoSpeak, darkTheme);
                    }
                    return result;
                } finally {
                    // Only the cursor is closed. The statement is kept so call() can run again.
                    cursor.close();
                }
            }
            default: {
                Cl cl = (Cl) ((oA) this.source).d.d((Hj) this.target);
                kc_2 timeoutSetting = tc_2.T4;
                // The configured value is an Integer of seconds, widened to long. A value of 5
                // waits at most five seconds.
                long timeOut = (long) (Integer) t6.r_2.d.c.a(timeoutSetting);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Timeout, interruption and execution failures reach the caller, as declared on
                // call().
                return (OA) cl.x.get(timeOut, timeUnit);
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 0 hands the statement to d(). Other kinds fall back to the inherited finalize.
        switch (this.kind) {
            case 0:
                ((G2.q_2) this.source).d();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
