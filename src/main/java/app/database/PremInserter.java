/*
 * Room insertion adapter for the prem table. bind writes the id and stores prIdNeeded as integer 1
 * or 0, since SQLite has no boolean type, and INSERT OR REPLACE overwrites a conflicting row.
 */
package app.database;

public final class PremInserter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `prem` (`id`,`prIdNeeded`) VALUES (?,?)";
    }

    public PremInserter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        Prem entity = (Prem) item;
        statement.bindLong(1, (long) entity.id);
        statement.bindLong(2, (long) (entity.prIdNeeded ? 1 : 0));
    }
}
