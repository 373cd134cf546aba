/*
 * Declares the Room database with ten entity tables at schema version 1, applies DataConverter for
 * column types Room cannot store directly, and exposes six abstract DAO getters that Room
 * implements.
 */
package com.brinotix.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.database.CameraUsageDb
import app.database.ConversationDao
import app.database.ConversationTranslateData
import app.database.FastTranslationUsage
import app.database.FirstLangCacheData
import app.database.FirstSelectedLang
import app.database.HistoryDao
import app.database.HistoryDb
import app.database.LangDao
import app.database.Prem
import app.database.PremDao
import app.database.SecondLangCacheData
import app.database.SecondSelectedLang
import app.database.Settings2
import app.database.SettingsDao
import app.database.SettingsDao2

/**
 * With exportSchema false no schema file is written, and any change to these entities needs a
 * version bump with a migration, or Room rejects the database when it opens.
 */
@Database(
    entities = [FirstSelectedLang::class, SecondSelectedLang::class, FirstLangCacheData::class, SecondLangCacheData::class,
        Prem::class, Settings2::class, FastTranslationUsage::class, CameraUsageDb::class, HistoryDb::class,
        ConversationTranslateData::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(DataConverter::class)
abstract class AppDatabase : RoomDatabase(){
    abstract fun historyDao(): HistoryDao
    abstract fun translationDao(): ConversationDao
    /**
     * Callers get DAOs by return type, not getter name: for example, this one returns LangDao.
     */
    abstract fun favoriteDao(): LangDao
    abstract fun settingsDao(): SettingsDao2
    abstract fun purchaseDao(): PremDao
    abstract fun dictionaryDao(): SettingsDao
}
