/*
 * Full-screen dialog with a name field and send and close buttons. Send copies the field into
 * `text` and runs `CheckNameObservableCoroutine` on the IO dispatcher in the host activity's
 * lifecycle scope. The result comes back through `viewModel.statusLiveData`, which
 * `onBindingReady` clears and observes with a `ResultObserver`. `dismiss` drops those observers
 * and hides the keyboard before closing.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.CheckNameObservableCoroutine
import com.brinotix.utranslate.R
import app.binding.ConversationBinding
import conversation.DialogCallback
import androidx.fragment.app.FragmentActivity
import repository.HistoryViewModel

class SoftInputDialog(
    hostActivity: FragmentActivity,
    val viewModel: HistoryViewModel,
    callback: DialogCallback,
) : BindingDialog<ConversationBinding>(
    ConversationBindingInflater.INSTANCE as (android.view.LayoutInflater) -> ConversationBinding,
    hostActivity,
    R.style.FullscreenDialogTheme
) {

    /**
     * The host is kept as a plain `Activity`; the `LifecycleOwner` casts below hold because it was
     * passed in as a `FragmentActivity`.
     */
    val activity: Activity = hostActivity

    /**
     * This assignment compiles only if `DialogCallback` is a `SubmitListener`.
     */
    val listener: SubmitListener = callback

    /**
     * The name typed in the dialog, read from its field on send.
     */
    var text: String = ""

    interface SubmitListener {
        fun onSubmit(text: String)
    }

    override fun dismiss() {
        // Removes every observer the activity holds on `statusLiveData`, including this dialog's
        // `ResultObserver`, so a later dialog does not inherit it.
        viewModel.statusLiveData.removeObservers(activity as LifecycleOwner)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Hide the keyboard before the dialog goes away
        try {
            // With no focused view, this falls back to a new view that is not attached to any
            // window.
            val view = activity.currentFocus ?: View(activity)
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
            // The dialog has its own window, so its decor view token is also used, besides the
            // activity's focused view.
            window?.decorView?.windowToken?.let { inputManager.hideSoftInputFromWindow(it, 0) }
        } catch (e: Exception) {
            // Failures are only logged, so `super.dismiss()` still runs.
            e.printStackTrace()
        }
        super.dismiss()
    }

    override fun onBindingReady() {
        window?.setBackgroundDrawableResource(R.color.backgroundColor)
        // Sending checks the name; a valid one is saved and closes the dialog (ResultObserver),
        // another keeps it open with the reason. A status left from an earlier dialog is cleared.
        viewModel.statusLiveData.value = null
        viewModel.statusLiveData.observe(activity as LifecycleOwner, ResultObserver(this))
        binding.sendButton.setOnClickListener { onSubmit() }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    private fun onSubmit() {
        // The field is read on the main thread before the IO coroutine starts, and the coroutine
        // gets that captured string.
        text = binding.nameInput.text.toString()
        (activity as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            CheckNameObservableCoroutine(viewModel, text).invokeSuspend()
        }
    }
}
