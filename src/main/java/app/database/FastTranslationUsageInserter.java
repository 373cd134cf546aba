/*
 * Room insertion adapter for fast_translation_usage. bind copies a FastTranslationUsage's id and
 * launchCount into the two placeholders, and INSERT OR REPLACE overwrites any row that conflicts
 * on a key.
 */
package app.database;

public final class FastTranslationUsageInserter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `fast_translation_usage` (`id`,`launchCount`) VALUES (?,?)";
    }

    public FastTranslationUsageInserter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        FastTranslationUsage entity = (FastTranslationUsage) item;
        statement.bindLong(1, (long) entity.id);
        statement.bindLong(2, (long) entity.launchCount);
    }
}
