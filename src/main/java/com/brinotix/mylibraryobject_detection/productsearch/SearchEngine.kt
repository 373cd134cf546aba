/*
 * Turns the image of a detected object into a list of products: the cloud labeler names what it
 * sees, and each label becomes a Product that shows its confidence as a percentage. Each product
 * also carries two translations of the label, which finish later as deferred values. translateText
 * runs those translations on a shared IO coroutine scope, while search waits on the labeler's
 * callbacks. shutdown stops the Volley queue, the executor and that scope, so calls made after it
 * will not run their work.
 */
package com.brinotix.mylibraryobject_detection.productsearch

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.brinotix.base.LanguagesUtil
import com.brinotix.mylibraryobject_detection.objectdetection.DetectedObjectInfo
import app.utils.AppUtils as LangJsonParser
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.label.FirebaseVisionCloudImageLabelerOptions
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Labels images with the Cloud Vision API.
 */
class SearchEngine(context: Context) : KoinComponent {
    private val searchRequestQueue: RequestQueue = Volley.newRequestQueue(context)

    private val requestCreationExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * SupervisorJob lets one failed translation fail alone, without cancelling the others in the
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val languagesUtil: LanguagesUtil by inject()


    private val options = FirebaseVisionCloudImageLabelerOptions.Builder()
        .setConfidenceThreshold(0.7f)
        .build()
    private val labeler = FirebaseVision.getInstance().getCloudImageLabeler(options)

    companion object {
        private const val TAG = "SearchEngine"
        var FIRST_LANG_CODE = "FIRST_LANG_CODE"
        var SEC_LANG_CODE = "SEC_LANG_CODE"
    }

    /**
     * Returns at once with deferred values that complete later, so callers can show a product
     * before its translations are ready; the first value is the first-language text and the second
     * is the second-language text.
     */
    internal fun translateText(text: String): Pair<CompletableDeferred<String>, CompletableDeferred<String>> {
        val res = CompletableDeferred<String>()
        val res2 = CompletableDeferred<String>()
        try {
            // A failed translation completes both with "--", so no row waits for ever.
            scope.launch(CoroutineExceptionHandler { _, _ -> res.complete("--"); res2.complete("--") }) {


                val firstLang = languagesUtil.getFirstLangCode()
                val secLang = languagesUtil.getSecondLangCode()
                val firstRes =
                    if (firstLang != "en") LangJsonParser.translate(text, "en", firstLang) else text
                val secRes =
                    if (secLang != "en") LangJsonParser.translate(text, "en", secLang) else text


                // res2 holds the first language and is returned first, which keeps the pair in
                // first-then-second order.
                res2.complete(firstRes)
                res.complete(secRes)

            }
        } catch (e: Throwable) {
            res.complete("--")
            res2.complete("--")
        }
        return Pair(res2, res)
    }

    /**
     * Labels the image of the detected object with the Cloud Vision API and returns the labels,
     * ordered by descending confidence, as products.
     *
     * @param detectedObject A DetectedObject object where the product is detected.
     */
    suspend fun search(detectedObject: DetectedObjectInfo): List<Product> {
        return suspendCoroutine<List<Product>> { continuation ->

            val image = detectedObject.bitmap
            val productList: ArrayList<Product> = arrayListOf()
            val fbImage = FirebaseVisionImage.fromBitmap(image)
            labeler.processImage(fbImage)
                .addOnSuccessListener { labels ->
                    if (labels.size > 1) {
                        // An ascending sort followed by reverse gives descending order; for
                        // example, 0.91, 0.75, 0.82 become 0.91, 0.82, 0.75.
                        labels.sortBy {
                            it.confidence
                        }
                    }
                    labels.reverse()

                    for (label in labels) {
                        val translatedLabels = translateText(label.text)
                        productList.add(
                            Product(
                                "",
                                translatedLabels.first,
                                "${(label.confidence * 100).toInt().toString()}%",
                                translatedLabels.second,
                                label.text

                            )
                        )
                    }

                    continuation.resume(productList)
                }
                .addOnFailureListener { e ->
                    continuation.resume(productList)
                }
        }
    }

    /**
     * Cancel all pending requests and clean up.
     */
    fun shutdown() {
        // This cancels only queued requests tagged with TAG.
        searchRequestQueue.cancelAll(TAG)
        searchRequestQueue.stop()
        requestCreationExecutor.shutdown()
        scope.cancel()
    }
}
