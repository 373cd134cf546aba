/*
 * Implements LangDao over four tables: the selected first and second languages and a dated cache
 * for each. Writes pass an entity to the matching insertion adapter inside a transaction run by
 * CoroutinesRoom.execute; one-shot reads query once and release their statement. Observe methods
 * return Flows from CoroutinesRoom.createFlow, which re-runs a Callable each time one of the named
 * tables changes, so SecondLangCacheQuery, SecondLangQuery and MultiTaskCallable keep their
 * statement until finalize. The adapters are built on the same database object, and the Callables
 * shown reach it through __db.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.measurement.FirstLangCacheQuery;

import com.brinotix.database.AppDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class LangDaoImpl implements LangDao {
    /**
     * Declared as RoomDatabase but set from an AppDatabase, which the observe methods cast it back
     * to for createFlow.
     */
    public final androidx.room.RoomDatabase __db;
    /**
     * Each adapter is bound to the same database and turns one entity type into an INSERT OR
     * REPLACE on its own table.
     */
    public final FirstLangInsertAdapter __insertionAdapterOfFirstLang;
    public final FirstLangCacheInsertAdapter __insertionAdapterOfFirstLangCacheData;
    public final SecondLangInsertAdapter __insertionAdapterOfSecondLang;
    public final SecondLangCacheInsertAdapter __insertionAdapterOfSecondLangCacheData;

    public LangDaoImpl(AppDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfFirstLangCacheData = new FirstLangCacheInsertAdapter(__db2);
        this.__insertionAdapterOfSecondLangCacheData = new SecondLangCacheInsertAdapter(__db2);
        this.__insertionAdapterOfFirstLang = new FirstLangInsertAdapter(__db2);
        this.__insertionAdapterOfSecondLang = new SecondLangInsertAdapter(__db2);
        new FirstLangCacheDeleteAdapter(__db2);
        new SecondLangCacheDeleteAdapter(__db2);
    }

    /**
     * Saves a first-language cache entry; because the adapter uses INSERT OR REPLACE, a clash on a
     * unique key replaces the old row instead of failing.
     */
    @Override
    public Object insertFirstLangCache(final FirstLangCacheData firstLang, Continuation<? super Unit> continuation) {
        // __db.setTransactionSuccessful() runs only after the insert succeeded. __db.endTransaction() in finally runs on every path,
        // so beginTransaction() is always matched by endTransaction().
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfFirstLangCacheData.insert(firstLang);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeFirstLangCache() {
        // Keeps the newest three entries: with saveDate values 10, 20, 30, 40 and 50 the query
        // yields the rows dated 50, 40 and 30, and an empty table yields none.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM first_lang_cache ORDER BY saveDate DESC LIMIT 3", 0);
        // createFlow re-runs the FirstLangCacheQuery Callable whenever first_lang_cache is
        // invalidated, e.g. after insertFirstLangCache, and emits each new result.
        return androidx.room.CoroutinesRoom.createFlow((AppDatabase) this.__db, false, new String[]{"first_lang_cache"}, new FirstLangCacheQuery(this, 1, _statement));
    }

    /**
     * Reads the selected first language once and returns null when first_lang is empty.
     */
    @Override
    public Object getFirstLang(Continuation<? super FirstSelectedLang> continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM first_lang", 0);
        CancellationSignal maybeCreateFor = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.__db, false, maybeCreateFor, new Callable<FirstSelectedLang>() {
            @Override
            public FirstSelectedLang
            call() throws Exception {
                // _statement.release() runs in finally here because this statement serves a single call.
                // The observe methods hand theirs to a Callable that may be called again, and call
                // release() in finalize instead.
                Cursor columnIndexOrThrow = androidx.room.util.DBUtil.query(__db, _statement, false);
                try {
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "id");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "langCode");
                    FirstSelectedLang firstSelectedLang = null;
                    // Only the first row is mapped; the query has no ORDER BY, so if first_lang
                    // held several rows, SQL does not fix which one comes first.
                    if (columnIndexOrThrow.moveToFirst()) {
                        int i = columnIndexOrThrow.getInt(columnIndexOrThrow2);
                        // A NULL langCode column gives a FirstSelectedLang with a null code, not a
                        // missing result.
                        firstSelectedLang = new FirstSelectedLang(i, columnIndexOrThrow.isNull(columnIndexOrThrow3) ? null : columnIndexOrThrow.getString(columnIndexOrThrow3));
                    }
                    return firstSelectedLang;
                } finally {
                    columnIndexOrThrow.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same pattern as insertFirstLangCache, but writes to second_lang_cache through its own
     * adapter.
     */
    @Override
    public Object insertSecondLangCache(final SecondLangCacheData lang, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSecondLangCacheData.insert(lang);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeSecondLangCache() {
        // Same newest-three rule as observeFirstLangCache, applied to second_lang_cache;
        // SecondLangCacheQuery maps the rows to SecondLangCacheData.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM second_lang_cache ORDER BY saveDate DESC LIMIT 3", 0);
        return androidx.room.CoroutinesRoom.createFlow((AppDatabase) this.__db, false, new String[]{"second_lang_cache"}, new SecondLangCacheQuery(this, _statement));
    }

    @Override
    public Flow observeSecondLang() {
        // The Flow emits the first second_lang row, or null when the table is empty, and emits
        // again after each change to second_lang.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM second_lang", 0);
        return androidx.room.CoroutinesRoom.createFlow((AppDatabase) this.__db, false, new String[]{"second_lang"}, new SecondLangQuery(this, _statement));
    }

    /**
     * One-shot twin of observeSecondLang with the same SQL and row mapping, returning null for an
     * empty table.
     */
    @Override
    public Object getSecondLang(Continuation<? super SecondSelectedLang> continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM second_lang", 0);
        CancellationSignal maybeCreateFor = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.__db, false, maybeCreateFor, new Callable<SecondSelectedLang>() {
            @Override
            public SecondSelectedLang
            call() throws Exception {
                Cursor columnIndexOrThrow = androidx.room.util.DBUtil.query(__db, _statement, false);
                try {
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "id");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "langCode");
                    SecondSelectedLang secondSelectedLang = null;
                    if (columnIndexOrThrow.moveToFirst()) {
                        int i = columnIndexOrThrow.getInt(columnIndexOrThrow2);
                        secondSelectedLang = new SecondSelectedLang(i, columnIndexOrThrow.isNull(columnIndexOrThrow3) ? null : columnIndexOrThrow.getString(columnIndexOrThrow3));
                    }
                    return secondSelectedLang;
                } finally {
                    columnIndexOrThrow.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Stores the selected first language; the id is bound exactly as given, so a caller's choice
     * of id decides which row INSERT OR REPLACE may overwrite.
     */
    @Override
    public Object insertFirstLang(final FirstSelectedLang firstLang, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfFirstLang.insert(firstLang);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeFirstLang() {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM first_lang", 0);
        // The mode-0 constructor of MultiTaskCallable is used here, so the Flow maps first_lang
        // rows to FirstSelectedLang and the statement is released in that object's finalize.
        return androidx.room.CoroutinesRoom.createFlow((AppDatabase) this.__db, false, new String[]{"first_lang"}, new MultiTaskCallable(this, _statement));
    }

    /**
     * Stores the selected second language through SecondLangInsertAdapter in a transaction,
     * mirroring insertFirstLang.
     */
    @Override
    public Object insertSecondLang(final SecondSelectedLang secondLang, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSecondLang.insert(secondLang);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
