/*
 * Room entity for table cameraUsage: one row per id, holding a launch timestamp in column
 * saveDate.
 */
package com.brinotix.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "cameraUsage")
data class CameraUsageDB(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    var id:Int = 0,
    @ColumnInfo(name = "saveDate")
    var launchDate:Date = Date()
)
