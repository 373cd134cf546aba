/*
 * Writes a SecondSelectedLang into second_lang, binding id and then langCode in the order of the
 * column list.
 */
package app.database;

public final class SecondLangInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `second_lang` (`id`,`langCode`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        SecondSelectedLang secondLang = (SecondSelectedLang) value;
        statement.bindLong(1, (long) secondLang.id);
        // A null langCode is stored as SQL NULL, and SecondLangQuery maps it back to a null field.
        if (secondLang.langCode == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, secondLang.langCode);
        }
    }

    public SecondLangInsertAdapter(androidx.room.RoomDatabase routesDatabase) {
        super(routesDatabase);
    }

}
