package app.ads.availability

import ads.config.ProbabilityChecker
import ads.mediation.AdConfig
import ads.mediation.AdUnitModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Stores the probability of every unit of the fetched config in the checker. */
class ProbabilityUpdateTask(
    private val config: AdConfig,
    private val checker: ProbabilityChecker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (unit in config.units as List<AdUnitModel>) {
            checker.store(unit.key, unit.probability)
        }
    }
}
