/*
 * Deletes the history row whose id equals the given HistoryDb's id; Room calls bind and runs the
 * statement when handle is called.
 */
package app.database;

public final class HistoryDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public HistoryDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `history` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        HistoryDb historyDb = (HistoryDb) value;
        statement.bindLong(1, historyDb.id);
    }
}
