package conversion

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.tordazo.messaging.data.model.UserConfig
import gsontypes.UserConfigReadType
import gsontypes.UserConfigWriteType

/**
 * Stores a UserConfig in tokens_table as one JSON text column.
 */
class UserConfigConverter {
    @TypeConverter
    fun fromUserConfig(value: UserConfig): String = Gson().toJson(value, UserConfigWriteType().type)

    @TypeConverter
    fun toUserConfig(value: String): UserConfig = Gson().fromJson(value, UserConfigReadType().type)
}
