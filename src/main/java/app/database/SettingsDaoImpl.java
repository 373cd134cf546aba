package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.brinotix.database.AppDatabase;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Reads and writes the settings table. Every read returns only the first row.
 */
public final class SettingsDaoImpl implements SettingsDao {
    public final G2.o_2 database;
    public final SettingsInserter inserter;

    public SettingsDaoImpl(AppDatabase database) {
        this.database = database;
        this.inserter = new SettingsInserter(database);
    }

    @Override
    public final G2.u_2 createPagingSource() {
        final String _sql = "SELECT * FROM settings";
        final G2.q_2 statement = G2.q_2.c(0, _sql);
        G2.l_2 invalidationTracker = this.database.e;
        String[] tables = new String[] {"settings"};
        SettingsQueryCallable callable = new SettingsQueryCallable(this, statement);
        // The check runs on the names returned by d(tables), not on the literal array.
        String[] resolvedTables = invalidationTracker.d(tables);
        // Every observed table has to be known to the tracker.
        for (String tableName : resolvedTables) {
            Map tableIds = invalidationTracker.d;
            Locale locale = Locale.US;
            // Locale.US keeps lowercasing independent of the device locale. Under Turkish rules,
            // "I" would not become "i".
            String lowerName = tableName.toLowerCase(locale);
            if (!tableIds.containsKey(lowerName)) {
                // An unknown table fails here, when the paging source is created, not later when
                // it is queried.
                throw new IllegalArgumentException("There is no table with name ".concat(tableName));
            }
        }
        G2.k_2 container = invalidationTracker.j;
        // The statement travels with the callable, so d() is not called on it here.
        return new G2.u_2<>((G2.o_2) container.x, container, callable, resolvedTables);
    }

    @Override
    public final Object insertSettings(Settings2 setting, za.d_2<? super va.s_2> $completion) {
        Callable<va.s_2> callable = new Callable<va.s_2>() {
            @Override
            public va.s_2 call() {
                database.c();
                try {
                    // o() is reached only when the insert returns normally. j() runs on every
                    // path.
                    inserter.g(setting);
                    database.o();
                    return va.s_2.a;
                } finally {
                    database.j();
                }
            }
        };
        return A6.e_2.d(this.database, callable, $completion);
    }

    @Override
    public final Object getSettings(za.d_2<? super Settings2> $completion) {
        final String _sql = "SELECT * FROM settings";
        final G2.q_2 _statement = G2.q_2.c(0, _sql);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<Settings2> callable = new Callable<Settings2>() {
            @Override
            public Settings2 call() {
                Settings2 _tmpResult = null;

                Cursor _cursor = I2.b_2.b(database, _statement, false);
                try {
                    int _cursorIndexOfId = I2.a_2.b(_cursor, "id");
                    int _cursorIndexOfOverlay = I2.a_2.b(_cursor, "overlay");
                    int _cursorIndexOfAutoSpeak = I2.a_2.b(_cursor, "autoSpeak");
                    int _cursorIndexOfDarkTheme = I2.a_2.b(_cursor, "darkTheme");
                    // Only the first row counts, and an empty table gives null.
                    if (_cursor.moveToFirst()) {
                        final int id = _cursor.getInt(_cursorIndexOfId);
                        final boolean overlay;
                        boolean tmp = _cursor.getInt(_cursorIndexOfOverlay) != 0;
                        overlay = tmp;

                        final boolean autoSpeak;
                        tmp = _cursor.getInt(_cursorIndexOfAutoSpeak) != 0;
                        autoSpeak = tmp;

                        // getInt cannot report NULL, so isNull is checked first. NULL becomes
                        // null, 0 becomes false and any other value becomes true.
                        Integer tmpDarkTheme = _cursor.isNull(_cursorIndexOfDarkTheme) ? null : _cursor.getInt(_cursorIndexOfDarkTheme);
                        Boolean darkTheme = null;
                        if (tmpDarkTheme != null) {
                            darkTheme = tmpDarkTheme.intValue() != 0;
                        }

                        _tmpResult = new Settings2(id, overlay, autoSpeak, darkTheme);
                    }
                    return _tmpResult;
                } finally {
                    _cursor.close();
                    // This statement serves one query, so d() runs right after it. In observe and
                    // createPagingSource, the callables keep their statements instead.
                    _statement.d();
                }
            }
        };
        return A6.e_2.c(this.database, _cancellationSignal, callable, $completion);
    }

    @Override
    public final fc.y_2 observe() {
        final String _sql = "SELECT * FROM settings";
        final G2.q_2 _statement = G2.q_2.c(0, _sql);
        String[] tables = new String[] {"settings"};
        // Kind 0 of SettingsCallable, which reads the columns the same way as getSettings.
        SettingsCallable callable = new SettingsCallable(this, _statement);
        return A6.e_2.b((AppDatabase) database, tables, callable);
    }
}
