package com.tordazo.messaging.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import data.local.EventDao
import data.local.TokenDao

abstract class MainDatabase : RoomDatabase() {
    abstract val primaryDao: EventDao

    abstract val secondaryDao: TokenDao

    companion object {

        /**
         * Volatile so the unlocked fast path sees an instance fully published by another thread.
         */
        @Volatile
        private var INSTANCE: MainDatabase? = null

        /**
         * Double-checked locking keeps a single database per process. Using the application
         * context avoids retaining a caller's Activity.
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
