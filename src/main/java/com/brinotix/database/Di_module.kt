/*
 * Koin module that supplies one Room AppDatabase instance. If a schema migration is missing, the
 * destructive fallback drops and rebuilds the tables, and their rows are lost.
 */
package com.brinotix.database

import androidx.room.Room
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val databaseModule = module {
    single<AppDatabase> {
        Room.databaseBuilder(
            androidApplication(),
            AppDatabase::class.java,
            "AppDatabase"
        ).fallbackToDestructiveMigration().build()
    }
}
