/*
 * Runs a held Room statement against the DAO's database and turns each returned row into a
 * SecondLangCacheData built from langCode and saveDate. observeSecondLangCache builds one instance
 * per Flow, and createFlow calls it again on each change to second_lang_cache.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SecondLangCacheQuery implements Callable {
    public final LangDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public SecondLangCacheQuery(LangDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        LangDaoImpl langDaoImpl = this.dao;
        Cursor query = androidx.room.util.DBUtil.query(langDaoImpl.__db, statement, false);
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "langCode");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "saveDate");
            // Presized from the row count; with the LIMIT 3 statement from observeSecondLangCache,
            // the list holds at most three items, newest first, and is empty for an empty table.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                arrayList.add(new SecondLangCacheData(string, query.getInt(columnIndexOrThrow2)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed per call. The statement stays usable for later calls and
            // is passed to release() in finalize.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
