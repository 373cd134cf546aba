/*
 * Room entity for table fistLang; ids are not generated, so rows default to id 0 and language code
 * en.
 */
package com.brinotix.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fistLang")
data class FirstSelectedLang(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    var id:Int = 0,
    @ColumnInfo(name = "langCode")
    var langCode:String = "en"
)
