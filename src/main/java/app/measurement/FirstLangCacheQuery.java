/*
 * Runs a prepared query on the database of the LangDaoImpl it was given and reads langCode and
 * saveDate from each cursor row into FirstLangCacheData. The cursor is closed in a finally block,
 * so it is closed even when reading a row throws. The statement is not released after call; it is
 * released only when this object is finalized, so call can run the same statement more than once.
 */
package app.measurement;

import android.database.Cursor;

import app.database.FirstLangCacheData;
import app.database.LangDaoImpl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the first_lang_cache query to a FirstLangCacheData; an empty result gives an
 * empty list. The twin of SecondLangCacheQuery.
 */
public final class FirstLangCacheQuery implements Callable {
    public final LangDaoImpl dao;
    public final int mode;
    public final androidx.room.RoomSQLiteQuery statement;

    public FirstLangCacheQuery(LangDaoImpl dao, int mode, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.mode = mode;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor query = androidx.room.util.DBUtil.query(dao.__db, statement, false);
        try {
            // Both column indices are looked up by name once, before the loop, and a missing
            // column throws here instead of a wrong field being read.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "langCode");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "saveDate");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                arrayList.add(new FirstLangCacheData(string, query.getInt(columnIndexOrThrow2)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
