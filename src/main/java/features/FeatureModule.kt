package features

import com.brinotix.utranslate.models.PremiumViewModel
import app.settings.SettingsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The screens' view models.
 */
object FeatureModule {
    val module = module {
        single { PremiumViewModel() }
        // One phrase-book list shared by the phrase book and the phrases screen.
        single { app.dorbeno.DorbeNoViewModel() }
        viewModel { SettingsViewModel(androidApplication(), get()) }
        viewModel { repository.HistoryViewModel(get()) }
    }
}
