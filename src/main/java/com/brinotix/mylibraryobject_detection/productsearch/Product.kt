package com.brinotix.mylibraryobject_detection.productsearch

import kotlinx.coroutines.Deferred

/** One label of the searched object: its translations into the first and second language. */
class Product(
    val imageUrl: String,
    val title: Deferred<String>,
    val percent: String,
    val subtitleText: Deferred<String>?,
    val original: String
)
