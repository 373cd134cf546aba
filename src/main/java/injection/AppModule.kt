package injection

import app.translate.AppContextHolder
import app.translate.GlobalEvents
import app.translate.LanguagesUtilImpl
import app.translate.MailSender
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import settings.SettingsStore

/**
 * App-wide objects: the application context holder, the language store, the event bus and mail.
 */
object AppModule {
    val module = module {
        single { AppContextHolder(androidApplication()) }
        single<SettingsStore> { LanguagesUtilImpl(androidApplication(), get()) }
        single { GlobalEvents }
        single { MailSender(androidApplication()) }
        single { app.translate.PreferencesRepository(androidApplication()) }
    }
}
