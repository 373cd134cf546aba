package com.brinotix.utranslate.learning

import com.brinotix.utranslate.models.PhraseItem
import app.dorbeno.PhraseItemData

suspend fun PhrasesActivity.speakPhrase(item: PhraseItem) {
    // Each phrase's original holds the secondLang text, so that language is selected before
    // speaking.
    speechService.selectSecondLang()
    speechService.speak((item as PhraseItemData).original, null)
}
