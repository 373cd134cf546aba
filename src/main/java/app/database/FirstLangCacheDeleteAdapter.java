/*
 * Deletes first_lang_cache rows whose langCode matches the given entity's code.
 */
package app.database;

public final class FirstLangCacheDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `first_lang_cache` WHERE `langCode` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        String str = ((FirstLangCacheData) value).langCode;
        // A null code binds NULL, and `langCode = NULL` is never true in SQL, so then no row is
        // deleted.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
    }

    public FirstLangCacheDeleteAdapter(androidx.room.RoomDatabase routesDatabase) {
        super(routesDatabase);
    }
}
