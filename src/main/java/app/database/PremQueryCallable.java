/*
 * Reads the first prem row for the flow built in PremDaoImpl.observe, which may call it again each
 * time the table changes. Each call opens and closes its own cursor but reuses the one statement,
 * which is released only in finalize when the callable is collected.
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class PremQueryCallable implements Callable {
    public final PremDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public PremQueryCallable(PremDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Prem result = null;
        androidx.room.RoomDatabase database = this.dao.database;
        androidx.room.RoomSQLiteQuery query = this.statement;

        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

        try {
            int cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfPrIdNeeded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "prIdNeeded");
            // An empty table yields null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursorIndexOfId);
                // Any nonzero integer reads as true, which matches the 1 or 0 written by
                // PremInserter.
                boolean prIdNeeded = cursor.getInt(cursorIndexOfPrIdNeeded) != 0;
                result = new Prem(id, prIdNeeded);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
