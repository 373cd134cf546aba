/*
 * Holds phrase lists by topic, such as cars, hotels, numbers or weekdays, one list per topic.
 * Every list defaults to empty, so an instance built with only some topics supplied has no null
 * lists.
 */
package com.brinotix.utranslate.models

/**
 * As a data class, equality and copy cover all fifteen lists.
 */
data class PrData(
    val phrasesCar: List<PhrasesCar> = emptyList(),
    val phrasesColor: List<PhrasesColor> = emptyList(),
    val phrasesConversation: List<PhrasesConversation> = emptyList(),
    val phrasesDate: List<PhrasesDate> = emptyList(),
    val phrasesHotel: List<PhrasesHotel> = emptyList(),
    val phrasesMonth: List<PhrasesMonth> = emptyList(),
    val phrasesNumbers: List<PhrasesNumber> = emptyList(),
    val phrasesPayment: List<PhrasesPayment> = emptyList(),
    val phrasesRestaurant: List<PhrasesRestaurant> = emptyList(),
    val phrasesServices: List<PhrasesService> = emptyList(),
    val phrasesSickness: List<PhrasesSicknes> = emptyList(),
    val phrasesSigns: List<PhrasesSign> = emptyList(),
    val phrasesStore: List<PhrasesStore> = emptyList(),
    val phrasesTransportation: List<PhrasesTransportation> = emptyList(),
    val phrasesWeek: List<PhrasesWeek> = emptyList(),
){
}
