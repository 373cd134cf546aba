package gsontypes

import com.google.gson.reflect.TypeToken
import com.tordazo.messaging.data.model.UserConfig

/**
 * The UserConfig type that TokenDaoImpl writes the userConfig column with.
 */
class UserConfigWriteType : TypeToken<UserConfig>()
