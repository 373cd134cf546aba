package app.database;

public final class FirstLangInsertAdapter extends G2.h_2 {
    @Override
    public final String c() {
        // Unlike the history insert, id is bound as given with no nullif, so an id of 0 is stored
        // as 0.
        return "INSERT OR REPLACE INTO `first_lang` (`id`,`langCode`) VALUES (?,?)";
    }

    @Override
    public final void e(K2.f_2 statement, Object obj) {
        FirstSelectedLang firstLang = (FirstSelectedLang) obj;
        statement.b0((long) firstLang.id, 1);
        if (firstLang.langCode == null) {
            statement.J0(2);
        } else {
            statement.F(2, firstLang.langCode);
        }
    }

    public FirstLangInsertAdapter(G2.o_2 routesDatabase) {
        super(routesDatabase, 0);
    }

}
