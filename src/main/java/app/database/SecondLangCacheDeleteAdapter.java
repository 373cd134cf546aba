package app.database;

public final class SecondLangCacheDeleteAdapter extends G2.h_2 {
    @Override
    public final String c() {
        return "DELETE FROM `second_lang_cache` WHERE `langCode` = ?";
    }

    @Override
    public final void e(K2.f_2 supportSQLiteStatement, Object obj) {
        String str = ((SecondLangCacheData) obj).langCode;
        // Binding NULL makes the WHERE clause match no row, because `langCode = NULL` is never
        // true in SQL.
        if (str == null) {
            supportSQLiteStatement.J0(1);
        } else {
            supportSQLiteStatement.F(1, str);
        }
    }

    public SecondLangCacheDeleteAdapter(G2.o_2 routesDatabase0) {
        super(routesDatabase0, 0);
    }


}
