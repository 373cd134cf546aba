package com.brinotix.utranslate.models

/**
 * Marker type, so phrase lists can mix DorbeNoItem and NativeAd rows.
 */
interface PhraseItem
