/*
 * Room data access for the settings table, built on one database and a SettingsInserter.
 * insertSettings writes a row inside a transaction, and getSettings reads the first row once as a
 * suspend call. observe and createPagingSource return a Flow and a LiveData that rerun their query
 * when the settings table changes. The one-shot read releases its statement after use, while the
 * observing forms hand the statement to a callable that keeps it for repeated runs.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.brinotix.database.AppDatabase;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

public final class SettingsDaoImpl implements SettingsDao {
    public final androidx.room.RoomDatabase database;
    public final SettingsInserter inserter;

    public SettingsDaoImpl(AppDatabase database) {
        this.database = database;
        this.inserter = new SettingsInserter(database);
    }

    @Override
    public final androidx.lifecycle.LiveData createPagingSource() {
        final String _sql = "SELECT * FROM settings";
        // The size is 0 because the query has no bind arguments.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker both checks the table names below and builds the LiveData.
        androidx.room.InvalidationTracker invalidationTracker = this.database.getInvalidationTracker();
        String[] tables = new String[] {"settings"};
        SettingsQueryCallable callable = new SettingsQueryCallable(this, statement);
        // The settings table is no view, so the names to check are the literal array.
        String[] resolvedTables = tables;
        // Every observed table has to be known to the tracker.
        for (String tableName : resolvedTables) {
            // The lookup is keyed by lower-case names, so each name is lowered with Locale.US to
            // match regardless of the device locale. For example, "Settings" becomes "settings".
            Map tableIds = invalidationTracker.getTableIdLookup$room_runtime_release();
            Locale locale = Locale.US;
            String lowerName = tableName.toLowerCase(locale);
            if (!tableIds.containsKey(lowerName)) {
                // An unknown name throws before any LiveData is made.
                throw new IllegalArgumentException("There is no table with name ".concat(tableName));
            }
        }
        // The statement travels with the callable, so release() is not called on it here.
        return invalidationTracker.createLiveData(resolvedTables, false, callable);
    }

    @Override
    public final Object insertSettings(Settings2 setting, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        Callable<kotlin.Unit> callable = new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // The insert and its commit share one transaction, so an insert that throws is
                // rolled back by endTransaction.
                database.beginTransaction();
                try {
                    // setTransactionSuccessful() is reached only when the insert returns normally. endTransaction() runs on every
                    // path.
                    inserter.insert(setting);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        // true has Room run the callable as transactional work.
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, $completion);
    }

    @Override
    public final Object getSettings(kotlin.coroutines.Continuation<? super Settings2> $completion) {
        final String _sql = "SELECT * FROM settings";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<Settings2> callable = new Callable<Settings2>() {
            @Override
            public Settings2 call() {
                Settings2 _tmpResult = null;

                Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfOverlay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "overlay");
                    int _cursorIndexOfAutoSpeak = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "autoSpeak");
                    int _cursorIndexOfDarkTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "darkTheme");
                    // An empty table leaves the result null.
                    if (_cursor.moveToFirst()) {
                        final int id = _cursor.getInt(_cursorIndexOfId);
                        final boolean overlay;
                        boolean tmp = _cursor.getInt(_cursorIndexOfOverlay) != 0;
                        overlay = tmp;

                        final boolean autoSpeak;
                        tmp = _cursor.getInt(_cursorIndexOfAutoSpeak) != 0;
                        autoSpeak = tmp;

                        // SQL NULL keeps darkTheme null, 0 gives false and any other integer gives
                        // true.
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
                    // This statement serves one query, so release() runs right after it. In observe and
                    // createPagingSource, the callables keep their statements instead.
                    _statement.release();
                }
            }
        };
        // false means no transaction is needed, and the call suspends until the callable's result
        // is ready.
        return androidx.room.CoroutinesRoom.execute(this.database, false, _cancellationSignal, callable, $completion);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observe() {
        final String _sql = "SELECT * FROM settings";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        String[] tables = new String[] {"settings"};
        // The callable is built with kind 0. It reads the row on each run and releases the
        // statement only in its finalize.
        SettingsCallable callable = new SettingsCallable(this, _statement);
        // The flow reruns the callable each time the settings table changes.
        return androidx.room.CoroutinesRoom.createFlow((AppDatabase) database, false, tables, callable);
    }
}
