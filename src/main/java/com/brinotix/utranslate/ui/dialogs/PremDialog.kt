/*
 * Presents a paywall for one product tagged MAIN_TAG, wiring the buy, restore and back buttons to
 * the base dialog's view model and filling in the price text once it loads. show2 stores the
 * caller's source in a companion field, and initBillingView later reads it when logging the shown
 * event. onCreate must run before dismiss, because dismiss reads the lateinit preferences, where a
 * stored date string decides whether DailyDialog appears before the dialog closes.
 */
package com.brinotix.utranslate.ui.dialogs

import analytics.PaywallAnalytics
import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import billing.PurchaseResult
import com.brinotix.utranslate.R
import com.brinotix.utranslate.databinding.FragmentPremV2Binding
import com.brinotix.utranslate.ui.MainActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dialog.BaseDialog
import dialog.DailyDialog
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import premium.PremiumActions
import sk.n_2

class PremDialog(activity: Activity) : BaseDialog<FragmentPremV2Binding>(FragmentPremV2Binding::inflate, activity) {

    private lateinit var sharedPreferences: SharedPreferences
    private val analytics = Firebase.analytics
    private val lastDateKey = "last_date"

    companion object {
        /**
         * A single value is shared by all instances, so each show2 call overwrites it, and a
         * dialog built directly logs whatever value was last stored.
         */
        private var paywallScreen: Int = 2

        /**
         * Shows PremDialog (simple prem dialog)
         */
        fun show2(activity: AppCompatActivity, source: Int) {
            paywallScreen = source
            // launchWhenStarted holds back building and showing the dialog until the activity is
            // at least started.
            activity.lifecycleScope.launchWhenStarted {
                PremDialog(activity).show()
            }
        }
    }

    override fun dismiss() {
        // SimpleDateFormat without a locale formats in the default locale.
        val date = SimpleDateFormat("yyyyMMdd").format(Date())
        val lastDate: String = sharedPreferences.getString(lastDateKey, "")!!
        // The follow-up dialog is shown at most once per day
        if (!n_2.R(lastDate, date)) {
            sharedPreferences.edit().putString(lastDateKey, date).apply()

            // super.dismiss is passed as the callback, so this dialog stays open until DailyDialog
            // invokes it. The cast fails if the host activity is not a MainActivity.
            DailyDialog(activity as MainActivity) { super.dismiss() }.show()
        } else super.dismiss()
    }

    override fun initBillingView() {
        viewModel().selectProduct("MAIN_TAG")
        PaywallAnalytics.logShown(paywallScreen, 1)
        binding().dialogSubmit.setOnClickListener {
            viewModel().buy(activity as AppCompatActivity, "MAIN_TAG")
        }
        viewModel().viewModelScope.launch {
            val skuDetails = viewModel().getPriceText("MAIN_TAG", activity)
            binding().price.text = "${activity.getString(R.string.for_2)} ${skuDetails}"
        }
        binding().restore.setOnClickListener {
            // Each click adds another observer on the returned LiveData, tied to the activity's
            // lifecycle.
            viewModel().restorePurchases(activity).observe(activity as AppCompatActivity, PurchaseResultHandler(this))
        }
        binding().backBt.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
    }

    /**
     * A toast appears for every result, but only Restored triggers PremiumActions.onRestored.
     */
    private inner class PurchaseResultHandler(private val dialog: PremDialog) : (PurchaseResult) -> Unit {
        override fun invoke(result: PurchaseResult) {
            val message = when (result) {
                PurchaseResult.Restored -> R.string.purchase_was_restore
                else -> R.string.purchase_not_found
            }
            Toast.makeText(dialog.activity, message, Toast.LENGTH_LONG).show()

            if (result == PurchaseResult.Restored) {
                PremiumActions.onRestored(dialog.activity)
            }
        }
    }

}
