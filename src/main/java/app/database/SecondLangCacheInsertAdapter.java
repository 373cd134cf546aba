package app.database;

public final class SecondLangCacheInsertAdapter extends G2.h_2 {
    @Override
    public final String c() {
        // OR REPLACE makes a conflicting row get replaced instead of failing the insert. A null
        // langCode is bound as SQL NULL.
        return "INSERT OR REPLACE INTO `second_lang_cache` (`langCode`,`saveDate`) VALUES (?,?)";
    }

    @Override
    public final void e(K2.f_2 statement, Object value) {
        SecondLangCacheData cacheData = (SecondLangCacheData) value;
        if (cacheData.langCode == null) {
            statement.J0(1);
        } else {
            statement.F(1, cacheData.langCode);
        }
        // saveDate widens from int to long, so no value changes.
        statement.b0((long) cacheData.saveDate, 2);
    }

    public SecondLangCacheInsertAdapter(G2.o_2 routesDatabase) {
        super(routesDatabase, 0);
    }

}
