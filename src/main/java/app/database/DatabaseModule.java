/*
 * Builds, once when the class loads, the Koin module that registers AppDatabase as a root-scope
 * singleton produced by AppDatabaseFactory. The module is exposed through the static module field.
 */
package app.database;

import com.brinotix.database.AppDatabase;

public final class DatabaseModule {
    public static final org.koin.core.module.Module module;

    static {
        // The module holds one definition: AppDatabase, produced by AppDatabaseFactory.INSTANCE as
        // a Singleton in the root scope.
        org.koin.core.module.Module moduleDefinition = new org.koin.core.module.Module(false);
        AppDatabaseFactory appDatabaseFactory = AppDatabaseFactory.INSTANCE;
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
        kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class);
        org.koin.core.qualifier.Qualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, kClass, null, appDatabaseFactory, kind, java.util.Collections.emptyList());
        // SingleInstanceFactory creates the database on its first request and returns that same
        // instance on every later one.
        org.koin.core.instance.SingleInstanceFactory singleInstanceFactory = new org.koin.core.instance.SingleInstanceFactory(beanDefinition);
        moduleDefinition.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(kClass, null, qualifier), singleInstanceFactory, false);
        // The module was created with createdAtStart set to false, so this branch adds nothing and
        // the database is built lazily.
        if (moduleDefinition.getCreatedAtStart()) {
            moduleDefinition.getEagerInstances().add(singleInstanceFactory);
        }
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        module = moduleDefinition;
    }
}
