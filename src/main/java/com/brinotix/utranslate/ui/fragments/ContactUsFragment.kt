/*
 * Hosts the contact screen: the back button pops the navigation stack, the send button hands off
 * to ActionClickListener, and a status icon reflects App.showAds. The flag is read on
 * Dispatchers.IO inside lifecycleScope coroutines, once when the view is created to pick the icon
 * and again on each icon tap to decide whether to open the premium dialog.
 */
package com.brinotix.utranslate.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.ContactUsBinding
import app.dialog.ActionClickListener
import app.menu.BaseFragment
import app.menu.findNavControllerOrNull
import app.premium.PremDialog
import app.premium.PremiumOption
import app.translate.MailSender
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class ContactUsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContactUsBinding
    // Read by the send handler (ActionClickListener case 1).
    @JvmField
    val settings: Lazy<MailSender> = inject()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ContactUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            findNavControllerOrNull()?.navigateUp()
        }
        binding.statusIcon.setOnClickListener {
            lifecycleScope.launch {
                // When App.showAds is false the dialog opens with PremiumOption.CONTACT_US; when
                // it is true the tap does nothing.
                val prIsNeeded = withContext(Dispatchers.IO) { !App.showAds }
                if (prIsNeeded) {
                    PremDialog.Companion.showPrem(
                        requireActivity() as AppCompatActivity,
                        PremiumOption.CONTACT_US
                    )
                }
            }
        }
        // Checks the e-mail and the message, then sends them by mail (ActionClickListener case 1).
        binding.sendButton.setOnClickListener(ActionClickListener(this, 1))

        // Icon choice: showAds false gives ic_pro and true gives ic_premium; the image is set
        // after withContext returns, back on the scope's main dispatcher.
        lifecycleScope.launch {
            val setGone =
                withContext(Dispatchers.IO) { !App.showAds }
            binding.statusIcon.setImageResource(
                if (setGone) R.drawable.ic_pro else R.drawable.ic_premium
            )
        }
    }
}
