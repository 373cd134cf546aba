/*
 * Room type converters that map a Date to epoch milliseconds and back; the round trip keeps the
 * exact instant.
 */
package com.brinotix.database

import androidx.room.TypeConverter
import java.util.Date

class DataConverter {
    @TypeConverter
    fun dateToTimestamp(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun fromTimestamp(value: Long): Date {
        return Date(value)
    }
}
