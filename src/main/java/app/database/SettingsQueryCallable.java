package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Backs createPagingSource. It reads settings the same way as SettingsCallable kind 0 and can be
 * called many times on one statement.
 */
public final class SettingsQueryCallable implements Callable {
    public final SettingsDaoImpl dao;
    public final G2.q_2 statement;

    public SettingsQueryCallable(SettingsDaoImpl dao, G2.q_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Settings2 result = null;
        G2.o_2 database = this.dao.database;
        G2.q_2 query = statement;

        // The same statement is reused on every call.
        Cursor cursor = I2.b_2.b(database, query, false);

        try {
            int _cursorIndexOfId = I2.a_2.b(cursor, "id");
            int _cursorIndexOfOverlay = I2.a_2.b(cursor, "overlay");
            int _cursorIndexOfAutoSpeak = I2.a_2.b(cursor, "autoSpeak");
            int _cursorIndexOfDarkTheme = I2.a_2.b(cursor, "darkTheme");
            // First row only, and an empty table gives null.
            if (cursor.moveToFirst()) {
                final int id = cursor.getInt(_cursorIndexOfId);
                final boolean overlay;
                boolean tmp = cursor.getInt(_cursorIndexOfOverlay) != 0;
                overlay = tmp;

                final boolean autoSpeak;
                tmp = cursor.getInt(_cursorIndexOfAutoSpeak) != 0;
                autoSpeak = tmp;

                // isNull comes first because getInt cannot report NULL. Any nonzero value means
                // true.
                Integer tmpDarkTheme = cursor.isNull(_cursorIndexOfDarkTheme) ? null : cursor.getInt(_cursorIndexOfDarkTheme);
                Boolean darkTheme = null;
                if (tmpDarkTheme != null) {
                    darkTheme = tmpDarkTheme.intValue() != 0;
                }

                result = new Settings2(id, overlay, autoSpeak, darkTheme);
            }

            return result;
        } finally {
            // The statement is left as is for later calls.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.d();
    }
}
