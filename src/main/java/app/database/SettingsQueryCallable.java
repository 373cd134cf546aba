/*
 * Reads the first settings row for the LiveData built in SettingsDaoImpl.createPagingSource, which
 * may run it again after each change to the table. Each call opens and closes its own cursor on
 * the one shared statement. The statement is released only in finalize, when the callable is
 * collected.
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class SettingsQueryCallable implements Callable {
    public final SettingsDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public SettingsQueryCallable(SettingsDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Settings2 result = null;
        androidx.room.RoomDatabase database = this.dao.database;
        androidx.room.RoomSQLiteQuery query = statement;

        // The statement is reused across calls, so it is queried but not released here.
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

        try {
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfOverlay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "overlay");
            int _cursorIndexOfAutoSpeak = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "autoSpeak");
            int _cursorIndexOfDarkTheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "darkTheme");
            // An empty table gives null.
            if (cursor.moveToFirst()) {
                final int id = cursor.getInt(_cursorIndexOfId);
                final boolean overlay;
                boolean tmp = cursor.getInt(_cursorIndexOfOverlay) != 0;
                overlay = tmp;

                final boolean autoSpeak;
                tmp = cursor.getInt(_cursorIndexOfAutoSpeak) != 0;
                autoSpeak = tmp;

                // SQL NULL keeps darkTheme null, 0 gives false and any other integer gives true,
                // the reverse of SettingsInserter.bind.
                Integer tmpDarkTheme = cursor.isNull(_cursorIndexOfDarkTheme) ? null : cursor.getInt(_cursorIndexOfDarkTheme);
                Boolean darkTheme = null;
                if (tmpDarkTheme != null) {
                    darkTheme = tmpDarkTheme.intValue() != 0;
                }

                result = new Settings2(id, overlay, autoSpeak, darkTheme);
            }

            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing here ties the statement's lifetime to the callable's.
        this.statement.release();
    }
}
