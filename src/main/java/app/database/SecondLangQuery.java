/*
 * Reads the second_lang statement held for observeSecondLang and returns its first row as a
 * SecondSelectedLang, or null if there are no rows. createFlow calls it again after each change to
 * second_lang.
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class SecondLangQuery implements Callable {
    public final LangDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public SecondLangQuery(LangDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        LangDaoImpl langDaoImpl = this.dao;
        Cursor query = androidx.room.util.DBUtil.query(langDaoImpl.__db, statement, false);
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "langCode");
            SecondSelectedLang secondSelectedLang = null;
            // Only the first row is used; the SQL has no ORDER BY, so when several rows exist, SQL
            // does not fix which one is chosen.
            if (query.moveToFirst()) {
                int i = query.getInt(columnIndexOrThrow);
                String str = null;
                // A NULL langCode stays null in the result instead of being read as a string.
                if (!query.isNull(columnIndexOrThrow2)) {
                    str = query.getString(columnIndexOrThrow2);
                }
                secondSelectedLang = new SecondSelectedLang(i, str);
            }
            return secondSelectedLang;
        } finally {
            // Only the cursor closes per call. statement.release() is left to finalize because the same
            // statement serves every call.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
