/*
 * A suspendable function object that only calls the result fragment's openPremium when launched;
 * the completion argument is accepted but never stored.
 */
package app.level

import com.brinotix.utranslate.learning.content.level_of_english.LevelResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The level result's premium button: the learning paywall. */
class LevelResultCoroutine(
    private val fragment: LevelResultFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.openPremium()
}
