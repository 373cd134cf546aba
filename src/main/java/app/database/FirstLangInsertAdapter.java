/*
 * Writes FirstSelectedLang entities into first_lang, binding id as parameter 1 and langCode as
 * parameter 2 to match the column list.
 */
package app.database;

public final class FirstLangInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `first_lang` (`id`,`langCode`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        FirstSelectedLang firstLang = (FirstSelectedLang) obj;
        // Unlike the history insert there is no nullif in this SQL, so an id of 0 is stored as 0.
        statement.bindLong(1, (long) firstLang.id);
        if (firstLang.langCode == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, firstLang.langCode);
        }
    }

    public FirstLangInsertAdapter(androidx.room.RoomDatabase routesDatabase) {
        super(routesDatabase);
    }

}
