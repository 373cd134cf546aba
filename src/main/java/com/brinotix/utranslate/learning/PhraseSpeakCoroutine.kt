package com.brinotix.utranslate.learning

import com.brinotix.utranslate.models.PhraseItem
import app.dorbeno.PhraseItemData

suspend fun PhrasesActivity.speakPhrase(item: PhraseItem) {
    // Each phrase's text holds the secondLang text, so that language is selected before
    // speaking.
    speechService.selectSecondLang()
    speechService.speak((item as PhraseItemData).text, null)
}

/** The speak button's job (PhraseSpeakListener): [speakPhrase] for one phrase. */
class PhraseSpeakCoroutine(
    private val activity: PhrasesActivity,
    private val item: PhraseItem,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.speakPhrase(item)
}
