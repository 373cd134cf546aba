/*
 * Reads, inserts and deletes rows of the history table for coroutine callers. Each public method
 * wraps its work in a Callable and hands it to CoroutinesRoom.execute with the shared __db,
 * returning what Room returns for the Continuation. Writes go through two adapters held in fields:
 * the anonymous insertion adapter built in the constructor and a HistoryDeleteAdapter. getAll maps
 * every row into a HistoryDb and rebuilds the save date from the milliseconds that the insert
 * adapter writes with Date.getTime.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HistoryDaoImpl implements HistoryDao {
    /**
     * The database used by both adapters and by the Callables of getAll, delete and insert, which
     * reach it through this field.
     */
    public final androidx.room.RoomDatabase __db;
    public final androidx.room.EntityInsertionAdapter __insertionAdapterOfHistoryDb;
    public final HistoryDeleteAdapter __deleteAdapterOfHistoryDb;
    public final JsonListParser converter = new JsonListParser();

    public HistoryDaoImpl(androidx.room.RoomDatabase routesDatabase) {
        this.__db = routesDatabase;
        // Built inline so that its bind can map HistoryDb fields onto the seven placeholders in
        // the column order of the INSERT text.
        this.__insertionAdapterOfHistoryDb = new androidx.room.EntityInsertionAdapter(routesDatabase) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is written with
                // a NULL id; any other id, e.g. 7, is written as 7, and INSERT OR REPLACE first
                // removes a row clashing on a unique key.
                return "INSERT OR REPLACE INTO `history` (`id`,`textLangCode`,`text`,`translateLangCode`,`translate`,`saveData`,`viewTypeId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                HistoryDb entity = (HistoryDb) value;
                // The raw id is bound even when it is 0; the SQL's nullif, not this code, handles
                // that case.
                statement.bindLong(1, (long) entity.id);
                if (entity.textLangCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.textLangCode);
                }
                if (entity.text == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.text);
                }
                if (entity.translateLangCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.translateLangCode);
                }
                if (entity.translate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.translate);
                }
                // The save date is stored as epoch milliseconds
                Date saveData = entity.saveData;
                // For example, a Date 1,500 ms after the epoch binds 1500, and getAll turns 1500
                // back into an equal Date.
                statement.bindLong(6, saveData.getTime());
                statement.bindLong(7, (long) entity.viewTypeId);
            }
        };
        this.__deleteAdapterOfHistoryDb = new HistoryDeleteAdapter(routesDatabase);
    }

    @Override
    public Object getAll(Continuation<? super List<HistoryDb>> continuation) {
        // Takes no bind arguments; the statement comes from Room's pool and goes back to it
        // through release() in the finally below.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
        CancellationSignal maybeCreateFor = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.__db, false, maybeCreateFor, new Callable<List<HistoryDb>>() {
            @Override
            public List<HistoryDb>
            call() throws Exception {
                // Column positions are looked up by name, so the table's column order does not
                // matter; a missing column makes getColumnIndexOrThrow throw.
                Cursor columnIndexOrThrow = androidx.room.util.DBUtil.query(__db, _statement, false);
                try {
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "id");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "textLangCode");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "text");
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "translateLangCode");
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "translate");
                    int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "saveData");
                    int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "viewTypeId");
                    // Sized to the row count; an empty table gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(columnIndexOrThrow.getCount());
                    while (columnIndexOrThrow.moveToNext()) {
                        int i = columnIndexOrThrow.getInt(columnIndexOrThrow2);
                        String str = null;
                        // Each text column is checked with isNull first, so a SQL NULL becomes a
                        // null field.
                        String string = columnIndexOrThrow.isNull(columnIndexOrThrow3) ? null : columnIndexOrThrow.getString(columnIndexOrThrow3);
                        String string2 = columnIndexOrThrow.isNull(columnIndexOrThrow4) ? null : columnIndexOrThrow.getString(columnIndexOrThrow4);
                        String string3 = columnIndexOrThrow.isNull(columnIndexOrThrow5) ? null : columnIndexOrThrow.getString(columnIndexOrThrow5);
                        if (!(columnIndexOrThrow.isNull(columnIndexOrThrow6))) {
                            str = columnIndexOrThrow.getString(columnIndexOrThrow6);
                        }
                        arrayList.add(new HistoryDb(i, string, string2, string3, str, new Date(
                                columnIndexOrThrow.getLong(columnIndexOrThrow7)), columnIndexOrThrow.getInt(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the statement in finally keeps both from
                    // leaking when a row fails to map.
                    columnIndexOrThrow.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Delete runs as a transactional CoroutinesRoom call; the adapter matches on id alone, so the
     * other fields of historyDb need not match the stored row.
     */
    @Override
    public Object delete(final HistoryDb historyDb, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // __db.setTransactionSuccessful() is reached only when the delete did not throw. __db.endTransaction() in finally runs
                // either way, so every beginTransaction() is matched by endTransaction().
                __db.beginTransaction();
                try {
                    __deleteAdapterOfHistoryDb.handle(historyDb);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Insert is also run transactionally; how id 0 and clashing rows are treated is decided by the
     * adapter's SQL in the constructor.
     */
    @Override
    public Object insert(final HistoryDb historyDb, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same order as delete: setTransactionSuccessful() must stay after the adapter call so that it is skipped
                // when the insert throws.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfHistoryDb.insert(historyDb);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
