package app.database;

import com.brinotix.database.AppDatabase;

import java.util.concurrent.Callable;

public final class PremDaoImpl implements PremDao {
    public final G2.o_2 database;
    public final PremInserter __insertionAdapterOfPrem;

    public PremDaoImpl(AppDatabase database) {
        this.database = database;
        this.__insertionAdapterOfPrem = new PremInserter(database);
    }

    @Override
    public final Object insertPrem(Prem premDb, za.d_2<? super va.s_2> $completion) {
        Callable<va.s_2> callable = new Callable<va.s_2>() {
            @Override
            public va.s_2 call() {
                database.c();
                try {
                    // o() runs only if the insert returns normally. j() runs on every path.
                    __insertionAdapterOfPrem.g(premDb);
                    database.o();
                    return va.s_2.a;
                } finally {
                    database.j();
                }
            }
        };
        return A6.e_2.d(this.database, callable, $completion);
    }

    @Override
    public final fc.y_2 observe() {
        final String _sql = "SELECT * FROM prem";
        final G2.q_2 _statement = G2.q_2.c(0, _sql);
        // Must name every table the query reads, which here is only prem.
        String[] tables = new String[] {"prem"};
        // The statement stays with the callable across runs. Its d() is left to the callable's
        // finalize and is not called here.
        PremQueryCallable callable = new PremQueryCallable(this, _statement);
        return A6.e_2.b((AppDatabase) database, tables, callable);
    }
}
