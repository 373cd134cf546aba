/*
 * Builds the app's SQLite database through Room. It creates the tables, stamps an identity hash,
 * sets up an invalidation tracker over the same table list, and lazily makes one DAO object per
 * accessor. Dropping, clearing and change tracking all walk TABLES, so a table added to
 * createAllTables but not to TABLES is neither dropped, cleared nor observed.
 */
package com.brinotix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.ConversationDao;
import app.database.ConversationDaoImpl;
import app.database.FastTranslationUsageDao;
import app.database.HistoryDao;
import app.database.HistoryDaoImpl;
import app.database.LangDao;
import app.database.LangDaoImpl;
import app.database.PremDao;
import app.database.PremDaoImpl;
import app.database.SettingsDao;
import app.database.SettingsDao2;
import app.database.SettingsDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room 2.6's generated implementation of AppDatabase, written by hand (the build runs no annotation
 * processor). The schema is the one the DAO implementations' SQL uses; the accessors hand out those
 * implementations.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Every table created below except room_master_table. Order has no effect, since no table
     * references another.
     */
    private static final String[] TABLES = {"first_lang", "second_lang", "first_lang_cache", "second_lang_cache", "prem",
            "settings", "fast_translation_usage", "camera_usage", "history", "ConversationTranslateData"};

    /**
     * Volatile, so a DAO written inside the lock is seen fully built by threads that read it
     * without taking the lock.
     */
    private volatile HistoryDao historyDao;
    private volatile ConversationDao conversationDao;
    private volatile LangDao langDao;
    /**
     * Returned by settingsDao() and holds a FastTranslationUsageDao.
     */
    private volatile SettingsDao2 fastTranslationUsageDao;
    private volatile PremDao premDao;
    private volatile SettingsDao settingsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The open helper calls this delegate: createAllTables and onCreate on a new file, onOpen
        // on every open, and onValidateSchema after creation or migration.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `first_lang` (`id` INTEGER NOT NULL, `langCode` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `second_lang` (`id` INTEGER NOT NULL, `langCode` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `first_lang_cache` (`langCode` TEXT NOT NULL, `saveDate` INTEGER NOT NULL, PRIMARY KEY(`langCode`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `second_lang_cache` (`langCode` TEXT NOT NULL, `saveDate` INTEGER NOT NULL, PRIMARY KEY(`langCode`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `prem` (`id` INTEGER NOT NULL, `prIdNeeded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER NOT NULL, `overlay` INTEGER NOT NULL, `autoSpeak` INTEGER NOT NULL, `darkTheme` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `fast_translation_usage` (`id` INTEGER NOT NULL, `launchCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // SQLite assigns the AUTOINCREMENT ids in camera_usage and history and does not
                // reuse them after a delete.
                db.execSQL("CREATE TABLE IF NOT EXISTS `camera_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `launchDate` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textLangCode` TEXT, `text` TEXT, `translateLangCode` TEXT, `translate` TEXT, `saveData` INTEGER NOT NULL, `viewTypeId` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationTranslateData` (`id` TEXT NOT NULL, `name` TEXT, `fromLang` TEXT, `toLang` TEXT, `timeSave` INTEGER NOT NULL, `listTranslateData` TEXT, `viewTypeId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that RoomOpenHelper reads back on later opens and
                // compares with the hash passed to it below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'utranslate-1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the tables in TABLES, so room_master_table and its hash stay.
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
                // The database reference and change tracking are set up before any registered
                // callback sees the open.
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
                // Reports every schema as valid, so no table or column is compared against an
                // expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "utranslate-1", "utranslate-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. Observers are tracked by the
        // names in TABLES.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // One transaction: if a DELETE throws, endTransaction runs without
            // setTransactionSuccessful and every table keeps its rows.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No type converters, auto-migration specs or auto-migrations are declared, so these three
        // methods return empty collections.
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
    public HistoryDao historyDao() {
        // Double-checked locking. The unlocked check keeps the common path free of
        // synchronization, and the second check inside the lock stops two racing threads from each
        // building a DAO.
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) historyDao = new HistoryDaoImpl(this);
            }
        }
        return historyDao;
    }

    @Override
    public ConversationDao translationDao() {
        // Each accessor below follows the same pattern, so each field holds at most one instance
        // for the database's life.
        if (conversationDao == null) {
            synchronized (this) {
                if (conversationDao == null) conversationDao = new ConversationDaoImpl(this);
            }
        }
        return conversationDao;
    }

    @Override
    public LangDao favoriteDao() {
        if (langDao == null) {
            synchronized (this) {
                if (langDao == null) langDao = new LangDaoImpl(this);
            }
        }
        return langDao;
    }

    @Override
    public SettingsDao2 settingsDao() {
        if (fastTranslationUsageDao == null) {
            synchronized (this) {
                if (fastTranslationUsageDao == null) fastTranslationUsageDao = new FastTranslationUsageDao(this);
            }
        }
        return fastTranslationUsageDao;
    }

    @Override
    public PremDao purchaseDao() {
        if (premDao == null) {
            synchronized (this) {
                if (premDao == null) premDao = new PremDaoImpl(this);
            }
        }
        return premDao;
    }

    @Override
    public SettingsDao dictionaryDao() {
        if (settingsDao == null) {
            synchronized (this) {
                if (settingsDao == null) settingsDao = new SettingsDaoImpl(this);
            }
        }
        return settingsDao;
    }
}
