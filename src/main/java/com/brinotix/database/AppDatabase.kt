package com.brinotix.database

import G2.o_2
import app.database.ConversationDao
import app.database.HistoryDao
import app.database.LangDao
import app.database.PremDao
import app.database.SettingsDao
import app.database.SettingsDao2

/**
 * Accessor names differ from their DAO types: favoriteDao returns LangDao, dictionaryDao returns
 * SettingsDao.
 */
abstract class AppDatabase : o_2(){
    abstract fun historyDao(): HistoryDao
    abstract fun translationDao(): ConversationDao
    abstract fun favoriteDao(): LangDao
    abstract fun settingsDao(): SettingsDao2
    abstract fun purchaseDao(): PremDao
    abstract fun dictionaryDao(): SettingsDao
}
