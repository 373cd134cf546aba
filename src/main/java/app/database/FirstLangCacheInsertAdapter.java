package app.database;

public final class FirstLangCacheInsertAdapter extends G2.h_2 {
    @Override
    public final String c() {
        // Entries are written by langCode and saveDate only. The cache delete adapter matches on
        // langCode, so that column identifies an entry.
        return "INSERT OR REPLACE INTO `first_lang_cache` (`langCode`,`saveDate`) VALUES (?,?)";
    }

    @Override
    public final void e(K2.f_2 supportSQLiteStatement, Object obj) {
        FirstLangCacheData firstLangCacheData = (FirstLangCacheData) obj;
        if (firstLangCacheData.langCode == null) {
            supportSQLiteStatement.J0(1);
        } else {
            supportSQLiteStatement.F(1, firstLangCacheData.langCode);
        }
        // saveDate is an int widened to long for binding; every int value fits unchanged.
        supportSQLiteStatement.b0((long) firstLangCacheData.saveDate, 2);
    }

    public FirstLangCacheInsertAdapter(G2.o_2 routesDatabase0) {
        super(routesDatabase0);
    }
}
