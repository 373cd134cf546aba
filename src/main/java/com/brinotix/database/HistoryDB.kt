/*
 * Room entity for translation history, holding source and target codes, both texts and a save
 * date.
 */
package com.brinotix.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "history")
data class HistoryDB(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id:Int = 0,
    @ColumnInfo(name = "text_code")
    var textLangCode: String,
    @ColumnInfo(name = "text")
    var text:String,
    @ColumnInfo(name = "translate_code")
    var translateLangCode:String,
    @ColumnInfo(name = "translate")
    var translate:String,
    @ColumnInfo(name = "data")
    var saveData:Date
)
