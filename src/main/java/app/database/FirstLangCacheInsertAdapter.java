/*
 * Writes FirstLangCacheData entities into first_lang_cache; INSERT OR REPLACE deletes any row the
 * new one would clash with on a unique key, then inserts.
 */
package app.database;

public final class FirstLangCacheInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `first_lang_cache` (`langCode`,`saveDate`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        FirstLangCacheData firstLangCacheData = (FirstLangCacheData) obj;
        if (firstLangCacheData.langCode == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, firstLangCacheData.langCode);
        }
        // saveDate is cast to long for bindLong without changing its value, so 42 is stored as 42.
        supportSQLiteStatement.bindLong(2, (long) firstLangCacheData.saveDate);
    }

    public FirstLangCacheInsertAdapter(androidx.room.RoomDatabase routesDatabase0) {
        super(routesDatabase0);
    }
}
