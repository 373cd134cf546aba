package app.database;

import com.brinotix.database.AppDatabase;

import java.util.concurrent.Callable;

public final class PremDaoImpl implements PremDao {
    public final androidx.room.RoomDatabase database;
    public final PremInserter __insertionAdapterOfPrem;

    public PremDaoImpl(AppDatabase database) {
        this.database = database;
        this.__insertionAdapterOfPrem = new PremInserter(database);
    }

    @Override
    public final Object insertPrem(Prem premDb, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        Callable<kotlin.Unit> callable = new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                database.beginTransaction();
                try {
                    // setTransactionSuccessful() runs only if the insert returns normally. endTransaction() runs on every path.
                    __insertionAdapterOfPrem.insert(premDb);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, $completion);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observe() {
        final String _sql = "SELECT * FROM prem";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Must name every table the query reads, which here is only prem.
        String[] tables = new String[] {"prem"};
        // The statement stays with the callable across runs. Its release() is left to the callable's
        // finalize and is not called here.
        PremQueryCallable callable = new PremQueryCallable(this, _statement);
        return androidx.room.CoroutinesRoom.createFlow((AppDatabase) database, false, tables, callable);
    }
}
