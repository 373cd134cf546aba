package app.database;

import com.brinotix.database.AppDatabase;

public final class DatabaseModule {
    public static final wd.a_2 module;

    static {
        // The module holds one definition: AppDatabase, produced by AppDatabaseFactory.INSTANCE as
        // a Singleton with qualifier zd.a_2.c.
        wd.a_2 moduleDefinition = new wd.a_2(false);
        AppDatabaseFactory appDatabaseFactory = AppDatabaseFactory.INSTANCE;
        sd.b_2 kind = sd.b_2.Singleton;
        Qa.c_2 kClass = Ja.F_2.a.b(AppDatabase.class);
        yd.a_2 qualifier = zd.a_2.c;
        sd.a_2 beanDefinition = new sd.a_2(qualifier, kClass, appDatabaseFactory, kind);
        ud.c_2 singleInstanceFactory = new ud.c_2(beanDefinition);
        moduleDefinition.a(singleInstanceFactory);
        if (moduleDefinition.a) {
            moduleDefinition.b(singleInstanceFactory);
        }
        va.s_2 unit = va.s_2.a;
        module = moduleDefinition;
    }
}
