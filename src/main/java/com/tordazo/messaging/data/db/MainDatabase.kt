/*
 * A Room database over event and token tables, using UserConfigConverter for column conversion. It
 * is reached through a lazily built, process-wide singleton.
 */
package com.tordazo.messaging.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import conversion.UserConfigConverter
import data.local.EventDao
import data.local.EventEntity
import data.local.TokenDao
import data.local.TokenEntity

@Database(entities = [EventEntity::class, TokenEntity::class], version = 1, exportSchema = false)
@TypeConverters(UserConfigConverter::class)
abstract class MainDatabase : RoomDatabase() {
    abstract val primaryDao: EventDao

    abstract val secondaryDao: TokenDao

    companion object {

        @Volatile
        private var INSTANCE: MainDatabase? = null

        /**
         * The unlocked volatile read is the fast path. The check repeated inside the lock makes
         * sure that two threads racing on first use build only one database. The application
         * context is used so the singleton never holds on to an activity.
         */
        fun getInstance(context: Context): MainDatabase {
            INSTANCE?.let { return it }
            synchronized(this) {
                var instance = INSTANCE
                if (null == instance) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        MainDatabase::class.java,
                        "main_database"
                    )
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
