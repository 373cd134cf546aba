/*
 * Deletes second_lang_cache rows whose langCode equals the given entity's code; saveDate plays no
 * part in the match.
 */
package app.database;

public final class SecondLangCacheDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `second_lang_cache` WHERE `langCode` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String str = ((SecondLangCacheData) obj).langCode;
        // A null code binds NULL, and since `langCode = NULL` is never true in SQL, no row is
        // deleted.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }

    public SecondLangCacheDeleteAdapter(androidx.room.RoomDatabase routesDatabase0) {
        super(routesDatabase0);
    }


}
