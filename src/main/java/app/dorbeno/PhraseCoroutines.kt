package app.dorbeno

import app.utils.FlagLoader
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.learning.ActivityDorbeNo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The phrase book's first language: its code and its flag on the first language button. */
class PhraseSyncCoroutine(
    private val activity: ActivityDorbeNo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.firstPhrase = activity.phraseRepository.getFirstLangCode()
        FlagLoader.loadFlag(activity, activity.binding.multiActionButton, activity.firstPhrase)
    }
}

/** The phrase book's second language: its code and its flag on the second language button. */
class PhraseStatusCoroutine(
    private val activity: ActivityDorbeNo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.secondPhrase = activity.phraseRepository.getSecondLangCode()
        FlagLoader.loadFlag(activity, activity.binding.actionButton, activity.secondPhrase)
    }
}

/** The premium icon again on return, as a purchase may have been made meanwhile. */
class PhraseRefreshCoroutine(
    private val activity: ActivityDorbeNo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.backButton.setImageResource(if (App.showAds) R.drawable.ic_more else R.drawable.ic_ads)
    }
}
