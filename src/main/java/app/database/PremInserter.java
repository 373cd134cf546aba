package app.database;

public final class PremInserter extends G2.h_2 {
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `prem` (`id`,`prIdNeeded`) VALUES (?,?)";
    }

    public PremInserter(G2.o_2 database) {
        super(database);
    }

    @Override
    public final void e(K2.f_2 statement, Object item) {
        Prem entity = (Prem) item;
        statement.b0((long) entity.id, 1);
        // Stored as 1 or 0. Readers treat any nonzero value as true.
        statement.b0((long) (entity.prIdNeeded ? 1 : 0), 2);
    }
}
