package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the history table. Both adapters are built once here and reused by every insert and
 * delete.
 */
public final class HistoryDaoImpl implements HistoryDao {
    public final G2.o_2 __db;
    public final G2.h_2 __insertionAdapterOfHistoryDb;
    public final HistoryDeleteAdapter __deleteAdapterOfHistoryDb;
    public final JsonListParser converter = new JsonListParser();

    public HistoryDaoImpl(G2.o_2 routesDatabase) {
        this.__db = routesDatabase;
        this.__insertionAdapterOfHistoryDb = new G2.h_2(routesDatabase) {
            @Override
            public final String c() {
                // nullif(?, 0) binds an id of 0 as NULL, so 0 marks an entity without a stored id;
                // any other id is written as given. OR REPLACE makes a row that conflicts on a
                // unique key get replaced instead of failing the insert.
                return "INSERT OR REPLACE INTO `history` (`id`,`textLangCode`,`text`,`translateLangCode`,`translate`,`saveData`,`viewTypeId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public final void e(K2.f_2 statement, Object value) {
                HistoryDb entity = (HistoryDb) value;
                // Placeholders are numbered from 1 in the column order of the INSERT, so these
                // indexes must stay in step with the column list above.
                statement.b0((long) entity.id, 1);
                // Each text column binds SQL NULL for a null field, so nulls round-trip and come
                // back as null from getAll.
                if (entity.textLangCode == null) {
                    statement.J0(2);
                } else {
                    statement.F(2, entity.textLangCode);
                }
                if (entity.text == null) {
                    statement.J0(3);
                } else {
                    statement.F(3, entity.text);
                }
                if (entity.translateLangCode == null) {
                    statement.J0(4);
                } else {
                    statement.F(4, entity.translateLangCode);
                }
                if (entity.translate == null) {
                    statement.J0(5);
                } else {
                    statement.F(5, entity.translate);
                }
                // The save date is stored as epoch milliseconds
                Date saveData = entity.saveData;
                // saveData has no null branch, so it must be set before insert. A Date one second
                // after the epoch is stored as 1000 and read back as new Date(1000).
                statement.b0(saveData.getTime(), 6);
                statement.b0((long) entity.viewTypeId, 7);
            }
        };
        this.__deleteAdapterOfHistoryDb = new HistoryDeleteAdapter(routesDatabase);
    }

    @Override
    public Object getAll(Continuation<? super List<HistoryDb>> continuation) {
        // With no ORDER BY, rows come back in whatever order SQLite returns them, so callers that
        // need a sort must apply it. An empty table yields an empty list.
        final G2.q_2 _statement = G2.q_2.c(0, "SELECT * FROM history");
        CancellationSignal maybeCreateFor = new CancellationSignal();
        return A6.e_2.c(this.__db, maybeCreateFor, new Callable<List<HistoryDb>>() {
            @Override
            public List<HistoryDb>
            call() throws Exception {
                Cursor columnIndexOrThrow = I2.b_2.b(__db, _statement, false);
                try {
                    // Column indexes are looked up by name once per query, before the row loop.
                    int columnIndexOrThrow2 = I2.a_2.b(columnIndexOrThrow, "id");
                    int columnIndexOrThrow3 = I2.a_2.b(columnIndexOrThrow, "textLangCode");
                    int columnIndexOrThrow4 = I2.a_2.b(columnIndexOrThrow, "text");
                    int columnIndexOrThrow5 = I2.a_2.b(columnIndexOrThrow, "translateLangCode");
                    int columnIndexOrThrow6 = I2.a_2.b(columnIndexOrThrow, "translate");
                    int columnIndexOrThrow7 = I2.a_2.b(columnIndexOrThrow, "saveData");
                    int columnIndexOrThrow8 = I2.a_2.b(columnIndexOrThrow, "viewTypeId");
                    // Sized to the row count so the list holds every row without growing.
                    ArrayList arrayList = new ArrayList(columnIndexOrThrow.getCount());
                    while (columnIndexOrThrow.moveToNext()) {
                        int i = columnIndexOrThrow.getInt(columnIndexOrThrow2);
                        String str = null;
                        String string = columnIndexOrThrow.isNull(columnIndexOrThrow3) ? null : columnIndexOrThrow.getString(columnIndexOrThrow3);
                        String string2 = columnIndexOrThrow.isNull(columnIndexOrThrow4) ? null : columnIndexOrThrow.getString(columnIndexOrThrow4);
                        String string3 = columnIndexOrThrow.isNull(columnIndexOrThrow5) ? null : columnIndexOrThrow.getString(columnIndexOrThrow5);
                        if (!(columnIndexOrThrow.isNull(columnIndexOrThrow6))) {
                            str = columnIndexOrThrow.getString(columnIndexOrThrow6);
                        }
                        // saveData is read with getLong and no null check, which matches the
                        // insert, since it always writes this column.
                        arrayList.add(new HistoryDb(i, string, string2, string3, str, new Date(
                                columnIndexOrThrow.getLong(columnIndexOrThrow7)), columnIndexOrThrow.getInt(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    columnIndexOrThrow.close();
                    _statement.d();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final HistoryDb historyDb, Continuation<? super Unit> continuation) {
        return A6.e_2.d(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // __db.o() is reached only when the delete did not throw. __db.j() in finally runs
                // either way, so every c() is matched by j().
                __db.c();
                try {
                    __deleteAdapterOfHistoryDb.f(historyDb);
                    __db.o();
                    return Unit.INSTANCE;
                } finally {
                    __db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final HistoryDb historyDb, Continuation<? super Unit> continuation) {
        return A6.e_2.d(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same order as delete: o() must stay after the adapter call so that it is skipped
                // when the insert throws.
                __db.c();
                try {
                    __insertionAdapterOfHistoryDb.g(historyDb);
                    __db.o();
                    return Unit.INSTANCE;
                } finally {
                    __db.j();
                }
            }
        }, continuation);
    }
}
