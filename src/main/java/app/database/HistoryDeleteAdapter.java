package app.database;

/**
 * Deletes a history row by id alone; every other field of the entity is ignored.
 */
public final class HistoryDeleteAdapter extends G2.h_2 {
    public HistoryDeleteAdapter(G2.o_2 database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `history` WHERE `id` = ?";
    }

    @Override
    public final void e(K2.f_2 statement, Object value) {
        HistoryDb historyDb = (HistoryDb) value;
        statement.b0(historyDb.id, 1);
    }
}
