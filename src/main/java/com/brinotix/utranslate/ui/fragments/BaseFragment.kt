/*
 * Base fragment that gives subclasses injected ad, purchase, database, options and translator
 * services plus a shared view model. On view creation it loads default preferences, finds the
 * offline button, starts observing ad events, then sets up analytics and the offline switch. The
 * offline mode flag is stored in preferences under one key, and changing it is gated behind a
 * premium check.
 */
package com.brinotix.utranslate.ui.fragments

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.brinotix.ads.AdHelper
import com.brinotix.database.AppDatabase
import com.brinotix.purchase.PurchaseService
import com.brinotix.translate.SpeechTranslatorUtil
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.MainViewModel
import app.premium.PremDialog
import app.premium.PremiumOption
import com.brinotix.utranslate.utils.Options
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

open class BaseFragment : Fragment() {

    val adHelper: AdHelper by inject()
    val prHelper: PurchaseService by inject()
    val database: AppDatabase by inject()
    val options: Options by inject()
    val shareViewModel: MainViewModel by sharedViewModel()
    val translator: SpeechTranslatorUtil by inject()
    /**
     * Assigned only in onViewCreated, so calling isOfflineTranslate earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSharedPreferences: SharedPreferences
    private val OFFLINE = "offline"
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Stays null when the layout has no btn_offline view; the safe calls then skip every icon and
     * click update.
     */
    var offline: ImageView? = null

    private fun initAd() {
        val contentLayout = view
        val back = contentLayout?.findViewById<ImageView>(R.id.back)
        // Tied to viewLifecycleOwner, so observation ends when the view is destroyed; each emitted
        // flag shows the banner and, when true, sets the switch-off icon.
        adHelper.adEventLiveData.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                adHelper.showBanner(requireActivity(), view, it)
            }
            // The back button doubles as the ad switch when tagged "adView"
            if (back?.tag == "adView") {
                if (it) {
                    back.setImageResource(R.drawable.ic_switch_off)
                } else {
                    back.setImageResource(R.drawable.ic_switch_on)
                }
            }
        }
    }

    private fun initOfflineSwitch() {
        if (isOfflineTranslate()) {
            offline?.setImageResource(R.drawable.ic_offline_on)
        } else {
            offline?.setImageResource(R.drawable.ic_offline_off)
        }
        offline?.setOnClickListener {
            firebaseAnalytics.logEvent("translate_offline", null)
            lifecycleScope.launch {
                // When premium is needed the dialog is shown and the stored offline flag is left
                // unchanged.
                if (prHelper.prIsNeeded())
                    PremDialog.Companion.showPrem(requireActivity() as AppCompatActivity, PremiumOption.MAIN)
                else {
                    // The stored flag and the icon are flipped together so the icon always matches
                    // the preference.
                    if (isOfflineTranslate()) {
                        mSharedPreferences.edit().putBoolean(OFFLINE, false).apply()
                        offline?.setImageResource(R.drawable.ic_offline_off)
                    } else {
                        mSharedPreferences.edit().putBoolean(OFFLINE, true).apply()
                        offline?.setImageResource(R.drawable.ic_offline_on)
                    }
                }
            }
        }
    }

    fun isOfflineTranslate(): Boolean {
        // Returns false when the key has never been written.
        return mSharedPreferences.getBoolean(OFFLINE, false)
    }

    /**
     * Picks a check by API level: from Q it asks whether the active network has internet
     * capability, returning false when there is no active network; older levels return true if any
     * network reports connected.
     */
    fun Context.isInternetAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.allNetworks.any { network ->
                connectivityManager.getNetworkInfo(network)?.isConnected == true
            }
        } else {
            connectivityManager.allNetworkInfo.any { networkInfo ->
                networkInfo?.isConnected == true
            }
        }
    }


    override fun onStop() {
        super.onStop()
        // Runs on every stop, so stopPs is called whenever the fragment leaves the foreground.
        translator.stopPs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        offline = view.findViewById<ImageView>(R.id.btn_offline)
        // Must run here, because initAd uses view and viewLifecycleOwner, which exist only once
        // the view is created.
        initAd()

        firebaseAnalytics = Firebase.analytics
        // Called last, after preferences and analytics are assigned, since it reads the flag at
        // once and its click handler logs an event.
        initOfflineSwitch()
    }
}
