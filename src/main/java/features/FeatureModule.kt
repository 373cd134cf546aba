package features

import com.brinotix.utranslate.models.PremiumViewModel
import org.koin.dsl.module

/**
 * The screens' view models.
 */
object FeatureModule {
    val module = module {
        single { PremiumViewModel() }
    }
}
