/*
 * Room entity for table fastUsage; launchCount starts at 1, and id defaults to 0 because ids are
 * not generated.
 */
package com.brinotix.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fastUsage")
data class FastTranslationUsage(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    var id:Int = 0,
    @ColumnInfo(name = "launchCount")
    var launchCount:Int = 1
)
