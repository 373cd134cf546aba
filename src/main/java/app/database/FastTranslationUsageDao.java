package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.brinotix.database.AppDatabase;

import java.util.concurrent.Callable;

/**
 * Reads and replaces the fast_translation_usage row through SettingsDao2.
 */
public final class FastTranslationUsageDao implements SettingsDao2 {
    public final G2.o_2 database;
    public final FastTranslationUsageInserter insertionAdapter;
    public final JsonListParser converter = new JsonListParser();

    public FastTranslationUsageDao(AppDatabase database) {
        this.database = database;
        new CameraUsageInserter(this, database);
        this.insertionAdapter = new FastTranslationUsageInserter(database);
    }

    @Override
    public final Object getSettings(za.d_2<? super FastTranslationUsage> $completion) {
        final String _sql = "SELECT * FROM fast_translation_usage";
        // No bind arguments, since the query has no placeholders.
        final G2.q_2 _statement = G2.q_2.c(0, _sql);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<FastTranslationUsage> callable = new Callable<FastTranslationUsage>() {
            @Override
            public FastTranslationUsage call() {
                FastTranslationUsage _tmpResult = null;

                Cursor _cursor = I2.b_2.b(FastTranslationUsageDao.this.database, _statement, false);
                try {
                    int _cursorIndexOfId = I2.a_2.b(_cursor, "id");
                    int _cursorIndexOfLaunchCount = I2.a_2.b(_cursor, "launchCount");
                    // Only the first row is read, and an empty table yields null.
                    if (_cursor.moveToFirst()) {
                        final int id = _cursor.getInt(_cursorIndexOfId);
                        final int launchCount = _cursor.getInt(_cursorIndexOfLaunchCount);
                        _tmpResult = new FastTranslationUsage(id, launchCount);
                    }
                    return _tmpResult;
                } finally {
                    // The cursor is closed even when reading a column throws.
                    _cursor.close();
                    _statement.d();
                }
            }
        };
        return A6.e_2.c(this.database, _cancellationSignal, callable, $completion);
    }

    @Override
    public final Object saveSettings(FastTranslationUsage usage, za.d_2<? super va.s_2> $completion) {
        Callable<va.s_2> callable = new Callable<va.s_2>() {
            @Override
            public va.s_2 call() {
                database.c();
                try {
                    // o() is reached only when the insert returns normally. j() runs whether it
                    // did or not.
                    insertionAdapter.g(usage);
                    database.o();
                    return va.s_2.a;
                } finally {
                    database.j();
                }
            }
        };
        return A6.e_2.d(this.database, callable, $completion);
    }
}
