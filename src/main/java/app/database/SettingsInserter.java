/*
 * Room insertion adapter for the settings table. bind writes id, overlay and autoSpeak as integers
 * and darkTheme as 1, 0 or SQL NULL, and INSERT OR REPLACE overwrites a conflicting row.
 */
package app.database;

public final class SettingsInserter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `settings` (`id`,`overlay`,`autoSpeak`,`darkTheme`) VALUES (?,?,?,?)";
    }

    public SettingsInserter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        Settings2 entity = (Settings2) item;
        statement.bindLong(1, (long) entity.id);
        statement.bindLong(2, (long) (entity.overlay ? 1 : 0));
        statement.bindLong(3, (long) (entity.autoSpeak ? 1 : 0));
        Boolean _tmp = entity.darkTheme;
        Integer _tmp_1;
        // A null darkTheme becomes SQL NULL rather than 0, so it reads back as null, not false.
        if (_tmp == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = _tmp ? 1 : 0;
        }
        if (_tmp_1 == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, (long) _tmp_1);
        }
    }
}
