package mediation

import ads.mediation.AdConfig
import app.logging.LoggerConfig

/** The ads logger settings under the name MainActivity uses; they live in AdConfig.settings. */
object AdsSettings {
    var loggerConfig: LoggerConfig
        get() = AdConfig.settings
        set(value) {
            AdConfig.settings = value
        }
}
