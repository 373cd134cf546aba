/*
 * Serves as a shared base for screens. It resolves dependencies lazily from Koin, shares view
 * models with the hosting activity, owns a billing manager and drives an offline/online switch on
 * a flag image. onCreate applies the stored night mode and builds the billing manager with this
 * fragment as its listener, and onDestroyView releases that manager. onViewCreated loads the
 * default shared preferences, sets the ad and flag icons, and makes a flag tap flip the stored
 * offline mode and restart the app. The preferences exist only after onViewCreated, so isOffline
 * must not run before it.
 */
package app.menu

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import app.billing.AdFlagKeys
import billing.BillingEvent
import billing.BillingEventListener
import billing.BillingManager
import app.database.Prem
import app.ext.debounce
import app.settings.SettingsViewModel
import app.translate.AppPreferences
import app.translate.AppUtils
import app.translate.PreferencesRepository
import app.translate.ThemeManager
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import repository.HistoryViewModel
import tts.SpeechTranslator

open class BaseFragment : Fragment(), BillingEventListener {
	val database: AppDatabase by lazy {
		getKoin().get<AppDatabase>()
	}
	@JvmField
	val prefsRepository: Lazy<PreferencesRepository> = lazy {
		getKoin().get<PreferencesRepository>()
	}
	/**
	 * sharedViewModel scopes both view models to the hosting activity, so every fragment in that
	 * activity sees the same instances.
	 */
	val settingsViewModel: SettingsViewModel by sharedViewModel()
	val speechViewModel: HistoryViewModel by sharedViewModel()
	/**
	 * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var mSharedPreferences: SharedPreferences
	val ttsManager: SpeechTranslator by lazy {
		getKoin().get()
	}
	val appPreferences: AppPreferences by lazy {
		AppPreferences(requireContext())
	}
	/**
	 * Recomputed on each read and null while the fragment is not added.
	 */
	val navController: NavController?
		get() = findNavControllerOrNull()

	var flagImage: ImageView? = null
	lateinit var firebaseAnalytics: FirebaseAnalytics
	@JvmField
	var billingManager: BillingManager? = null
	val offlineKey = "offline"

	override fun onCreate(savedInstanceState: Bundle?) {
		ThemeManager.applyStoredNightMode(requireContext())
		super.onCreate(savedInstanceState)
		billingManager = BillingManager(
			requireContext(),
			AdFlagKeys.adFreeKeys, AdFlagKeys.proKeys, null, this
		)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The manager is nulled after release, and a new one is made only in onCreate.
		billingManager?.release()
		billingManager = null
	}

	override fun onResume() {
		super.onResume()
		ttsManager.stop()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
		flagImage = view.findViewById(R.id.flagImage)
		// The icon changes only when the button's tag is "adView"; a missing button or any other
		// tag keeps the layout's image.
		val ad = this.view?.findViewById<ImageView>(R.id.adButton)
		if (!App.showAds && ad?.tag == "adView") {
			ad?.setImageResource(R.drawable.ic_not_watching_pro)
		} else if (App.showAds && ad?.tag == "adView") {
			ad?.setImageResource(R.drawable.ic_watching_add)
		}
		firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
		if (isOffline()) {
			flagImage?.setImageResource(
				R.drawable.offline_icon
			)
		} else {
			flagImage?.setImageResource(
				R.drawable.online_icon
			)
		}
		// Each tap starts a new collection in the view lifecycle scope, and that collection ends
		// when the view is destroyed.
		flagImage?.debounce(1000L) {
			viewLifecycleOwner.lifecycleScope.launch {
				settingsViewModel.getOfflineState().collect { state ->
					when (state) {
						is OfflineState.OfflineModeState
						-> {
							// Flips the mode. For example, a stored offlineMode of false writes
							// true to both the preference and the view model, then restarts the
							// app.
							if (state.offlineMode) {
								mSharedPreferences.edit {
									putBoolean(
										offlineKey,
										false
									)
								}
								settingsViewModel.saveOfflineMode(false)
								AppUtils.restartApp(requireContext())
							} else {
								mSharedPreferences.edit { putBoolean(offlineKey, true) }
								settingsViewModel.saveOfflineMode(true)
								AppUtils.restartApp(requireContext())
							}
						}

						is OfflineState.ShowPremDialog -> {
							settingsViewModel.showPremiumDialog(
								requireContext(), view
							)
						}

						is OfflineState.ShowGoProDialog -> {
							settingsViewModel.showGoPro(
								requireContext(), view
							)
						}

						else -> Unit
					}
				}
			}
		}

	}

	/**
	 * Logs every event, but only PURCHASE_COMPLETE leads to any action.
	 */
	override fun onBillingEvent(event: BillingEvent, message: String) {
		val tag = "checkBillingEvent"
		Log.d(tag, "event: $event")
		Log.d(tag, "message: $message")
		when (event) {
			BillingEvent.PURCHASE_COMPLETE -> {
				// Every PURCHASE_COMPLETE event writes Prem(false, 1) off the main thread and
				// restarts the app only after the insert finishes.
				lifecycleScope.launch {
					withContext(Dispatchers.IO) {
						database.purchaseDao().insertPrem(Prem(false, 1))
					}
					AppUtils.restartApp(requireContext())
				}
			}

			else -> Unit
		}
	}


	/**
	 * A missing key counts as online.
	 */
	fun isOffline(): Boolean = mSharedPreferences.getBoolean(offlineKey, false)
}

fun Fragment.findNavControllerOrNull(): NavController? {
	return if (isAdded) findNavController()
	else null
}
