/*
 * Callable that SettingsDaoImpl.observe hands to CoroutinesRoom.createFlow to read the settings
 * table each time the callable is run. The constructor always sets kind 0, with the DAO as target
 * and the query statement as source. call and finalize switch on kind and cast target and source
 * to match. Each call opens and closes its own cursor on the shared statement, which is released
 * only in finalize.
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Kind 0 reads the settings row.
public final class SettingsCallable implements Callable {
    /**
     * The one constructor sets 0. call returns null for any other value.
     */
    public final int kind;
    public final Object target;
    public final Object source;

    public SettingsCallable(SettingsDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.kind = 0;
        this.target = dao;
        this.source = statement;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        switch (this.kind) {
            case 0: {
                Settings2 result = null;
                androidx.room.RoomDatabase database = ((SettingsDaoImpl) this.target).database;
                androidx.room.RoomSQLiteQuery statement = (androidx.room.RoomSQLiteQuery) this.source;

                Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);

                try {
                    int cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfOverlay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "overlay");
                    int cursorIndexOfAutoSpeak = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "autoSpeak");
                    int cursorIndexOfDarkTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "darkTheme");
                    // Only the first row is used, and an empty table returns null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(cursorIndexOfId);
                        boolean overlay = cursor.getInt(cursorIndexOfOverlay) != 0;
                        boolean autoSpeak = cursor.getInt(cursorIndexOfAutoSpeak) != 0;

                        // darkTheme keeps three states: SQL NULL stays null, 0 becomes false and
                        // any other integer becomes true.
                        Integer tmpDarkTheme = cursor.isNull(cursorIndexOfDarkTheme) ? null : cursor.getInt(cursorIndexOfDarkTheme);
                        Boolean darkTheme = null;
                        if (tmpDarkTheme != null) {
                            darkTheme = tmpDarkTheme.intValue() != 0;
                        }

                        result = new Settings2(id, overlay, autoSpeak, darkTheme);
                    }
                    return result;
                } finally {
                    // Only the cursor is closed. The statement stays usable for later runs of the
                    // flow.
                    cursor.close();
                }
            }
            default:
                return null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 0 hands the statement to release(). Other kinds fall back to the inherited finalize.
        switch (this.kind) {
            case 0:
                ((androidx.room.RoomSQLiteQuery) this.source).release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
