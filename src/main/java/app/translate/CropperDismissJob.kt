/*
 * Closes the loading dialog and reports empty text and an empty language to onResult.
 */
package app.translate

import app.dialog.SplashDialog

fun cropperDismissJob(
    loadingDialog: SplashDialog,
    onResult: (text: String, lang: String) -> Unit
) {
    loadingDialog.dismiss()
    onResult("", "")
}
