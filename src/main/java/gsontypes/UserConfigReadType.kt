package gsontypes

import com.google.gson.reflect.TypeToken
import com.tordazo.messaging.data.model.UserConfig

/**
 * The UserConfig type that TokenDaoImpl reads the userConfig column back with.
 */
class UserConfigReadType : TypeToken<UserConfig>()
