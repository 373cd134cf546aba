/*
 * PhraseItem with no fields, so a phrase list can hold a native ad row.
 */
package com.brinotix.utranslate.models

class NativeAd() : PhraseItem
