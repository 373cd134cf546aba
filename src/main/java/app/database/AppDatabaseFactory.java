/*
 * Builds the Room database when Koin resolves the AppDatabase single. invoke gets the Koin scope
 * and a parameters holder, takes the Android context from the scope, and builds a database file
 * named AppDatabase.
 */
package app.database;

import com.brinotix.database.AppDatabase;

public final class AppDatabaseFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Arity 2 matches invoke, which takes a receiver and a parameters holder.
     */
    public static final AppDatabaseFactory INSTANCE = new AppDatabaseFactory(2);

    public AppDatabaseFactory(int arity) {
        super(arity);
    }


    @Override
    public final Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) params;
        // Both arguments must be non-null. Each check throws before any database work starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$single");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        androidx.room.RoomDatabase.Builder<AppDatabase> builder = androidx.room.Room.databaseBuilder(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope), AppDatabase.class, "AppDatabase");
        // When a schema version change has no migration path, Room drops and recreates the tables,
        // so stored rows are lost and the build does not fail.
        builder.fallbackToDestructiveMigration();
        return (AppDatabase) builder.build();
    }
}
