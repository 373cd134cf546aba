/*
 * Implements MainDatabase on Room's open-helper machinery for two tables, events_table and
 * tokens_table. createOpenHelper supplies the version-1 delegate that creates the tables and
 * writes the identity hash. The TABLES array is shared by table dropping, clearing and the
 * invalidation tracker. The two DAOs are created lazily, one of each per database, behind
 * getPrimaryDao and getSecondaryDao.
 */
package com.tordazo.messaging.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.local.EventDao;
import data.local.EventDaoImpl;
import data.local.TokenDao;
import data.local.TokenDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room 2.6's generated implementation of MainDatabase, written by hand (the build runs no annotation
 * processor). The schema is the one EventDaoImpl's and TokenDaoImpl's SQL uses.
 */
public final class MainDatabase_Impl extends MainDatabase {
    /**
     * Names the two data tables; drop, clear and change tracking each cover exactly the tables
     * listed here.
     */
    private static final String[] TABLES = {"events_table", "tokens_table"};

    private volatile EventDao eventDao;
    private volatile TokenDao tokenDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version, which Room compares with the version stored in the file to
        // decide whether migrations must run.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `events_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `message` TEXT NOT NULL, `campaignId` TEXT NOT NULL, `time` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tokens_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userConfig` TEXT NOT NULL, `time` INTEGER NOT NULL)");
                // room_master_table holds one row with the identity hash. On later opens
                // RoomOpenHelper checks the stored hash against the two hashes passed below and
                // refuses to open if it matches neither.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'main-database-1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Called by Room when it recreates the schema destructively; room_master_table is
                // not in TABLES, so it is left in place.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database reference and invalidation tracker are set before the registered
                // callbacks run, so those callbacks can already use this database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports the schema valid without reading db, so no table or column check happens
                // on open.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "main-database-1", "main-database-1");
        // The file name comes from the configuration; an in-memory database has a null name.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are declared, so only the two names in TABLES can be
        // observed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction. If a DELETE throws, setTransactionSuccessful is
            // never reached, so endTransaction in finally rolls back.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * No type converters, auto-migration specs or auto-migrations are declared; each of these
     * three methods returns a new empty collection.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public EventDao getPrimaryDao() {
        // The check runs on the volatile field, so the lock is taken only until the first DAO
        // exists. Each DAO receives this database to run its SQL.
        if (eventDao == null) {
            synchronized (this) {
                if (eventDao == null) eventDao = new EventDaoImpl(this);
            }
        }
        return eventDao;
    }

    @Override
    public TokenDao getSecondaryDao() {
        if (tokenDao == null) {
            synchronized (this) {
                if (tokenDao == null) tokenDao = new TokenDaoImpl(this);
            }
        }
        return tokenDao;
    }
}
