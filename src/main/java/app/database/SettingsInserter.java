package app.database;

public final class SettingsInserter extends G2.h_2 {
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `settings` (`id`,`overlay`,`autoSpeak`,`darkTheme`) VALUES (?,?,?,?)";
    }

    public SettingsInserter(G2.o_2 database) {
        super(database);
    }

    @Override
    public final void e(K2.f_2 statement, Object item) {
        Settings2 entity = (Settings2) item;
        // Positions 1 to 4 follow the column order in the SQL.
        statement.b0((long) entity.id, 1);
        statement.b0((long) (entity.overlay ? 1 : 0), 2);
        statement.b0((long) (entity.autoSpeak ? 1 : 0), 3);
        Boolean _tmp = entity.darkTheme;
        Integer _tmp_1;
        if (_tmp == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = _tmp ? 1 : 0;
        }
        // A null darkTheme goes to J0 instead of binding 0. That keeps it apart from false for the
        // readers' isNull check.
        if (_tmp_1 == null) {
            statement.J0(4);
        } else {
            statement.b0((long) _tmp_1, 4);
        }
    }
}
