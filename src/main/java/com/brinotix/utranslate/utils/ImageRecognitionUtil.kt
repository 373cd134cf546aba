/*
 * Turns a cropped picture into recognized text and a detected language code, and provides helpers
 * that open the cropper from the camera or the gallery. A launcher is registered on a Fragment or
 * an Activity with a callback, then startCameraCrop or startGallery launches it. After a
 * successful crop, the file is decoded and shown in a progress dialog. After a fixed wait, the
 * image goes to the cloud text recognizer, and the text then goes through getLangText before the
 * callback receives the text and the language. As with any Activity Result registration,
 * createCropper must be called before its owner is started.
 */
package com.brinotix.utranslate.utils

import android.graphics.BitmapFactory
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brinotix.utranslate.ui.dialogs.ScanProgressDialog
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.mlkit.nl.languageid.LanguageIdentification
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ImageRecognitionUtil {


    /**
     * The callback receives the recognized text and a language code, and it runs in localScope. If
     * recognition fails, the callback receives two empty strings. If the crop fails or no file
     * path comes back, the callback is never called.
     */
    fun Fragment.createCropper(
        localScope:CoroutineScope,
        action:(String, String) -> Unit
    ): ActivityResultLauncher<CropImageContractOptions> {
        return registerForActivityResult(
            CropImageContract()
        ) { result ->
            val dialog=ScanProgressDialog(requireActivity())
            if (result.isSuccessful) {
                val uriFile = result.getUriFilePath(requireContext())
                // The dialog has not been shown yet at this point, so dismissing it only ensures
                // that nothing stays open.
                if (uriFile == null) {
                    dialog.dismiss()
                    return@registerForActivityResult
                }
                val bmp = BitmapFactory.decodeFile(uriFile)
                val image = FirebaseVisionImage.fromBitmap(bmp)
                val detector = FirebaseVision.getInstance()
                    .cloudTextRecognizer
                dialog.show(bmp)

                lifecycleScope.launch {
                    // The bitmap stays visible in the dialog for 3000 ms before recognition
                    // starts. Because this runs in lifecycleScope, the request is never sent if
                    // the owner is destroyed during the wait.
                    delay(3000)
                    detector.processImage(image).addOnSuccessListener {
                        dialog.dismiss()
                        localScope.launch {
                            val lang=getLangText(it.text).await()
                            // "zh" becomes "zh-CN", and every other code passes through unchanged,
                            // including the "" that getLangText gives for unknown text.
                            val langFinal=
                            if (lang=="zh") "zh-CN" else lang
                            action(it.text,langFinal)
                        }
                    }.addOnFailureListener {
                        dialog.dismiss()
                        action("","")
                    }.addOnCompleteListener {
                        // The complete listener fires after both success and failure, so the
                        // detector is closed on either outcome.
                        detector.close()
                    }
                }
            } else {
                Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT)
                    .show()
                dialog.dismiss()
                Log.d("imageCropperError", "error: : " + result.error)
            }
        }
    }


    /**
     * Follows the same flow as the Fragment version, with the Activity itself used as the context
     * for the dialog, the file path and the toast.
     */
    fun AppCompatActivity.createCropper(
        localScope:CoroutineScope,
        action:(String, String) -> Unit
    ): ActivityResultLauncher<CropImageContractOptions> {
        return registerForActivityResult(
            CropImageContract()
        ) { result ->
            val dialog=ScanProgressDialog(this)
            if (result.isSuccessful) {
                val uriFile = result.getUriFilePath(this)
                if (uriFile == null) {
                    dialog.dismiss()
                    return@registerForActivityResult
                }
                val bmp = BitmapFactory.decodeFile(uriFile)
                val image = FirebaseVisionImage.fromBitmap(bmp)
                val detector = FirebaseVision.getInstance()
                    .cloudTextRecognizer
                dialog.show(bmp)

                lifecycleScope.launch {
                    delay(3000)
                    detector.processImage(image).addOnSuccessListener {
                        dialog.dismiss()
                        localScope.launch {
                            val lang=getLangText(it.text).await()
                            val langFinal=
                                if (lang=="zh") "zh-CN" else lang
                            action(it.text, langFinal)
                        }
                    }.addOnFailureListener {
                        dialog.dismiss()
                        action("","")
                    }.addOnCompleteListener {
                        detector.close()
                    }
                }
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT)
                    .show()
                dialog.dismiss()
                Log.d("imageCropperError", "error: : " + result.error)
            }
        }
    }

    /**
     * Returns a deferred that the caller awaits. It completes with the identified code, or with ""
     * when the result is undetermined ("und") or identification fails. The identifier client is
     * closed once its task completes.
     */
    private fun getLangText(text: String): CompletableDeferred<String> {
        val lang=CompletableDeferred<String>()
        val languageIdentifier = LanguageIdentification.getClient()
        languageIdentifier.identifyLanguage(text)
            .addOnSuccessListener { languageCode ->
                if (languageCode == "und") {
                    lang.complete ("")
                } else {
                    lang.complete (languageCode)
                }
            }
            .addOnFailureListener {
                lang.complete ("")
            }
            .addOnCompleteListener {
                languageIdentifier.close()
            }
        return lang
    }

    /**
     * Opens the camera only, with crop guidelines on. The cropped result is delivered to the
     * callback registered through createCropper.
     */
    fun startCameraCrop(cropImage: ActivityResultLauncher<CropImageContractOptions>) {
        cropImage.launch(
            options {
                setGuidelines(CropImageView.Guidelines.ON)
                setImageSource(includeGallery = false, includeCamera = true)
            }
        )
    }

    /**
     * Gallery-only counterpart of startCameraCrop, using the same guideline setting.
     */
    fun startGallery(cropImage: ActivityResultLauncher<CropImageContractOptions>) {
        cropImage.launch(
            options {
                setGuidelines(CropImageView.Guidelines.ON)
                setImageSource(includeGallery = true, includeCamera = false)
            }
        )
    }
}
