package util

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.translate.ScopedCropResultHandler
import com.canhub.cropper.CropImageView

/**
 * The crop result of a screen's photo button: read by the same text recognition as the launcher's
 * camera shortcut, which hands on the text and its language. The fragment's activity is looked up
 * when the result comes, as the launcher is registered before the fragment is attached.
 */
class CropResultCallback(
    private val fragment: Fragment,
    private val onResult: (String, String) -> Unit
) : ActivityResultCallback<CropImageView.CropResult> {
    override fun onActivityResult(result: CropImageView.CropResult) {
        @Suppress("UNCHECKED_CAST")
        val handler = ScopedCropResultHandler(
            fragment.requireActivity() as AppCompatActivity, fragment.lifecycleScope, onResult
        ) as ActivityResultCallback<CropImageView.CropResult>
        handler.onActivityResult(result)
    }
}
