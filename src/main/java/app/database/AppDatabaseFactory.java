package app.database;

import com.brinotix.database.AppDatabase;

public final class AppDatabaseFactory extends Ja.o_2 implements Ia.p_2 {
    /**
     * Arity 2 matches m, which takes a receiver and a parameters holder.
     */
    public static final AppDatabaseFactory INSTANCE = new AppDatabaseFactory(2);

    public AppDatabaseFactory(int arity) {
        super(arity);
    }


    @Override
    public final Object m(Object receiver, Object params) {
        Ad.a_2 scope = (Ad.a_2) receiver;
        xd.a_2 parametersHolder = (xd.a_2) params;
        Ja.m_2.f(scope, "$this$single");
        Ja.m_2.f(parametersHolder, "it");
        G2.o_2.a_2 builder = G2.n_2.a(B0.H_2.j(scope), AppDatabase.class, "AppDatabase");
        builder.l = false;
        builder.m = true;
        return (AppDatabase) builder.b();
    }
}
