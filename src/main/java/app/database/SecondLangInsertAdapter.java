package app.database;

public final class SecondLangInsertAdapter extends G2.h_2 {
    @Override
    public final String c() {
        // id is bound unchanged, so 0 is a real key here. OR REPLACE puts the new langCode in
        // place of a conflicting row.
        return "INSERT OR REPLACE INTO `second_lang` (`id`,`langCode`) VALUES (?,?)";
    }

    @Override
    public final void e(K2.f_2 statement, Object value) {
        SecondSelectedLang secondLang = (SecondSelectedLang) value;
        statement.b0((long) secondLang.id, 1);
        if (secondLang.langCode == null) {
            statement.J0(2);
        } else {
            statement.F(2, secondLang.langCode);
        }
    }

    public SecondLangInsertAdapter(G2.o_2 routesDatabase) {
        super(routesDatabase, 0);
    }

}
