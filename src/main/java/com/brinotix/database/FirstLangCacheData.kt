/*
 * Room entity for table firstLangCache, keyed by langCode, so each code has at most one row with
 * an Int saveDate.
 */
package com.brinotix.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "firstLangCache")
data class FirstLangCacheData(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "langCode")
    var langCode:String = "",
    @ColumnInfo(name = "saveDate")
    var saveDate:Int = 0
)
