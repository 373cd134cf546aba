/*
 * Writes SecondLangCacheData into second_lang_cache with INSERT OR REPLACE, binding langCode and
 * then saveDate to match the column list.
 */
package app.database;

public final class SecondLangCacheInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `second_lang_cache` (`langCode`,`saveDate`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        SecondLangCacheData cacheData = (SecondLangCacheData) value;
        if (cacheData.langCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, cacheData.langCode);
        }
        // saveDate is cast to long without change, and SecondLangCacheQuery reads it back with
        // getInt, so 1700 round-trips as 1700.
        statement.bindLong(2, (long) cacheData.saveDate);
    }

    public SecondLangCacheInsertAdapter(androidx.room.RoomDatabase routesDatabase) {
        super(routesDatabase);
    }

}
