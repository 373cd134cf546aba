/*
 * Room data access for the fast_translation_usage table. getSettings reads the first row into a
 * FastTranslationUsage, or null when the table is empty, and saveSettings writes one through
 * FastTranslationUsageInserter inside a transaction. Both wrap their work in a Callable and hand
 * it to CoroutinesRoom.execute, so they suspend on the given Continuation and return its result
 * object. The database and insertion adapter are set in the constructor and shared by both calls.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.brinotix.database.AppDatabase;

import java.util.concurrent.Callable;

public final class FastTranslationUsageDao implements SettingsDao2 {
    public final androidx.room.RoomDatabase database;
    public final FastTranslationUsageInserter insertionAdapter;
    public final JsonListParser converter = new JsonListParser();

    public FastTranslationUsageDao(AppDatabase database) {
        this.database = database;
        new CameraUsageInserter(this, database);
        this.insertionAdapter = new FastTranslationUsageInserter(database);
    }

    @Override
    public final Object getSettings(kotlin.coroutines.Continuation<? super FastTranslationUsage> $completion) {
        final String _sql = "SELECT * FROM fast_translation_usage";
        // The size is 0 because the query has no bind arguments. The pooled statement goes back to
        // Room in the finally block below.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<FastTranslationUsage> callable = new Callable<FastTranslationUsage>() {
            @Override
            public FastTranslationUsage call() {
                FastTranslationUsage _tmpResult = null;

                Cursor _cursor = androidx.room.util.DBUtil.query(FastTranslationUsageDao.this.database, _statement, false);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLaunchCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "launchCount");
                    // Only the first row is read. With no rows the result stays null.
                    if (_cursor.moveToFirst()) {
                        final int id = _cursor.getInt(_cursorIndexOfId);
                        final int launchCount = _cursor.getInt(_cursorIndexOfLaunchCount);
                        _tmpResult = new FastTranslationUsage(id, launchCount);
                    }
                    return _tmpResult;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        // false tells Room the callable needs no transaction of its own.
        return androidx.room.CoroutinesRoom.execute(this.database, false, _cancellationSignal, callable, $completion);
    }

    @Override
    public final Object saveSettings(FastTranslationUsage usage, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        Callable<kotlin.Unit> callable = new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                database.beginTransaction();
                try {
                    // setTransactionSuccessful() is reached only when the insert returns normally. endTransaction() runs whether it
                    // did or not.
                    insertionAdapter.insert(usage);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        // true has Room run the callable as transactional work, to match the begin and end calls
        // inside it.
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, $completion);
    }
}
