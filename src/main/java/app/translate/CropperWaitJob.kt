/*
 * After three seconds this recognizes text in the image and dismisses the dialog on the main
 * thread. It then fetches the language in the caller's scope before calling onResult. Failures go
 * to DialogFailureHandler with the same dialog and callback.
 */
package app.translate

import app.dialog.SplashDialog
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun cropperWaitJob(
    recognizer: TextRecognizer,
    image: InputImage,
    loadingDialog: SplashDialog, scope: CoroutineScope,
    onResult: (text: String, lang: String) -> Unit
) {
    delay(3000)
    val resultOp: Task<Text> = recognizer.process(image)
    resultOp.addOnSuccessListener(
        TaskExecutors.MAIN_THREAD, OnSuccessListener { texts: Text ->
            loadingDialog.dismiss()
            // The fetch and onResult run on this scope's dispatcher, so the caller decides the
            // thread and cancellation.
            scope.launch {
                val lang = NetworkRequests.fetch(texts.text).await()
                // "zh" is passed on as "zh-CN"
                onResult(texts.text, lang.takeIf { it != "zh" } ?: "zh-CN")
            }
        })
    resultOp.addOnFailureListener(DialogFailureHandler(loadingDialog, onResult))
}
