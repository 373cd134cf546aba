package app.database;

public final class FirstLangCacheDeleteAdapter extends G2.h_2 {
    @Override
    public final String c() {
        return "DELETE FROM `first_lang_cache` WHERE `langCode` = ?";
    }

    @Override
    public final void e(K2.f_2 statement, Object value) {
        String str = ((FirstLangCacheData) value).langCode;
        // A null langCode binds NULL, and `= NULL` is never true in SQL, so nothing is deleted.
        if (str == null) {
            statement.J0(1);
        } else {
            statement.F(1, str);
        }
    }

    public FirstLangCacheDeleteAdapter(G2.o_2 routesDatabase) {
        super(routesDatabase, 0);
    }
}
