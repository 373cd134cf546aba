/*
 * Waits three seconds, then runs ML Kit text recognition on the image. On success it dismisses the
 * loading dialog on the main thread and fetches a language code on the IO dispatcher through
 * NetworkRequests.fetch, then passes the text and that code to onResult. Failures go to
 * CropFailureHandler. The function returns as soon as both listeners are attached.
 */
package app.translate

import androidx.lifecycle.lifecycleScope
import app.dialog.SplashDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun cropperDelayJob(
    recognizer: TextRecognizer,
    image: InputImage,
    provider: Fragment, loadingDialog: SplashDialog,
    onResult: (text: String, lang: String) -> Unit
) {
      // This suspends without blocking, so cancelling the caller's coroutine here means
      // recognition never starts.
      delay(3000)
            val resultOp: Task<Text> = recognizer.process(image)
            resultOp.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD, OnSuccessListener { texts: Text ->
                    provider.lifecycleScope.launch(Dispatchers.Main) {
                        loadingDialog.dismiss()
                        // This runs in the fragment's lifecycleScope, so destroying the fragment
                        // cancels the fetch and onResult is skipped.
                        val lang = withContext(Dispatchers.IO) {
                            NetworkRequests.fetch(texts.text).await()
                        }
                        // "zh" is passed on as "zh-CN"
                        onResult(texts.text, lang.takeIf { it != "zh" } ?: "zh-CN")
                    }
                })
            resultOp.addOnFailureListener(CropFailureHandler(provider, loadingDialog, onResult))
}
