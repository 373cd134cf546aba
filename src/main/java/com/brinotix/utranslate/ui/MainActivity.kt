/*
 * Hosts the app's navigation graph and picks the first screen from how the activity was started.
 * Intent extras route to the language picker, the voice translator or an in-app update check, and
 * shortcut actions then open the camera, voice or conversation flows. Before any UI exists,
 * attachBaseContext swaps in a context built from a stored locale. onCreate then sets up ad
 * placements, analytics, status bar styling and a crop-result handler whose callback stores a
 * language and opens the voice translator. appUpdates is set only on plain launches, so onResume
 * depends on that branch having run.
 */
package com.brinotix.utranslate.ui

import androidx.navigation.Navigation
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ads2.AdManager
import app.ads2.SupremoBuilder
import callbacks.AdLoadCallback
import app.camera.CallbackAdapter
import camera.UpdateFailureListener
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.fragments.MenuFragment
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.android.gms.tasks.TaskExecutors
import androidx.core.view.ViewCompat
import com.karumi.dexter.Dexter
import dialogs.ExitHelper
import androidx.activity.result.ActivityResultLauncher
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import handlers.UpdateInfoHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.UpdateSuccessListener
import app.logging.LoggerConfig
import ads.mediation.AdUnitType
import mediation.AdsSettings
import menu.SuccessListenerAdapter
import settings.OnBackPressedListener
import settings.SettingsStore
import speech.SpeechHelper
import app.database.FirstSelectedLang
import tasks.ResumeUpdateHandler
import app.translate.AppContextHolder
import app.translate.PermissionCallbackListener
import app.translate.ScopedCropResultHandler
import app.translate.ThemeManager
import updates.AppUpdateHelper
import updates.ResumeSuccessListener
import app.settings.SettingsViewModel
import java.util.Locale

class MainActivity : AppCompatActivity() {
    /**
     * Koin-provided view model, created lazily on first access.
     */
    private val translationViewModel: SettingsViewModel by viewModel()

    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Assigned in onCreate because result launchers have to be registered before the activity
     * reaches STARTED.
     */
    lateinit var resultLauncher: ActivityResultLauncher<CropImageContractOptions>

    /**
     * Resolved from Koin on first access; onCreate uses it to load the language names.
     */
    val adsManager: SettingsStore by lazy {
        get<SettingsStore>()
    }

    private val database: AppDatabase by lazy {
        get<AppDatabase>()
    }

    /**
     * Used in attachBaseContext, before this activity has a base context, so the locale
     * preferences are read through this holder's context.
     */
    private val preferencesHolder: AppContextHolder by lazy {
        get<AppContextHolder>()
    }

    private var pendingLaunch = true

    /**
     * Set only on plain launches (see onCreate), so readers check isInitialized first.
     */
    lateinit var appUpdates: AppUpdateHelper
    /**
     * Read from the "languageToChange" extra: "language_from" and "language_to" choose which
     * language slot the picker edits.
     */
    var languageToChange: String? = null
    /**
     * From the "from_service" extra. When it is true, no update check is created, and onResume
     * skips its update listener.
     */
    var fromService: Boolean = false
    lateinit var overlays: SpeechHelper
    /** The home menu plays its intro motion once per activity. */
    var playIntroAnimation = true

    override fun onResume() {
        super.onResume()
        // appUpdates is assigned in onCreate only when there is no languageToChange, no
        // "conversation" extra and fromService is false. This guard covers those launches.
        if (!fromService && ::appUpdates.isInitialized) {
            appUpdates.appUpdateManager.appUpdateInfo.addOnSuccessListener(ResumeSuccessListener(ResumeUpdateHandler(3, appUpdates)))
        }
    }


    override fun attachBaseContext(base: Context) {
        // The locale is built from the holder's context, not from base. For example, a stored "de"
        // makes Locale("de") the process default and yields a context that resolves German
        // resources.
        val context = preferencesHolder.context
        var newContext: Context? = null
        // Preferences file "Locale" is opened with mode 0 (private). The default "non" means no
        // locale was chosen, and base is then attached unchanged.
        val current = context.getSharedPreferences("Locale", 0).getString("current_locale", "non")
        if (current != "non") {
            val locale = Locale(current!!)
            Locale.setDefault(locale)
            val cfg = context.resources.configuration
            cfg.setLocale(locale)
            newContext = context.createConfigurationContext(cfg)
        }
        super.attachBaseContext(newContext ?: base)
    }

    override fun onBackPressed() {
        val frag = supportFragmentManager.findFragmentById(R.id.fragment)
        // The first child of the nav host's fragment manager decides how back is handled. A
        // missing host makes navHostChild null, which falls through to the default branch.
        val navHostChild = frag?.childFragmentManager?.fragments?.get(0) as Fragment?
        when(navHostChild){
            is OnBackPressedListener -> {
                if (navHostChild.onBackPressed()) {
                    super.onBackPressed()
                }
            }
            is VoiceTranslatorFragment -> {
                // When the activity was opened with the "conversation" extra, back closes the
                // activity instead of popping the back stack.
                val finishOnBack = this.intent?.getBooleanExtra("conversation", false)!!
                if (finishOnBack) {
                    finish()
                } else {
                    super.onBackPressed()
                }
            }
            is MenuFragment -> {
                // From the menu, back never pops the stack. It shows the exit dialog when
                // ExitHelper allows it and otherwise finishes the activity.
                if (ExitHelper.shouldShow(true)) {
                    ExitHelper.show(this, true, true)
                } else {
                    finish()
                }
            }
            else -> super.onBackPressed()
        }
    }


   override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, ahead of any view creation.
        ThemeManager.applyStoredNightMode(this)
        super.onCreate(savedInstanceState)
        // Window inset changes on the content view are handed to CallbackAdapter, which is built
        // with this activity.
        ViewCompat.setOnApplyWindowInsetsListener(
                window.decorView.findViewById<View>(android.R.id.content)!!,
                CallbackAdapter(this)
        )

        // Each addPlacements call pairs an ad type with a placement name and a unit ID. Logging
        // and the blocked activity list are set on the builder before build() completes the setup.
        SupremoBuilder(this).apply {
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_Interother_1682060519648","<AD_UNIT_ID_1>")
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_Splashinter_1682060502507","<AD_UNIT_ID_2>")
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_InterLevelenglishpreviewnext_1682060944676","<AD_UNIT_ID_1>")
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_InterLevelquestionsanswer_1682060964570","<AD_UNIT_ID_1>")
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_InterLevelquestionsnext_1682060984159","<AD_UNIT_ID_1>")
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_InterLevelquestionsnext_1682060984159","<AD_UNIT_ID_1>")
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_InterCardsnext_1682061012608","<AD_UNIT_ID_1>")
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_InterCardsprevious_1682061045440","<AD_UNIT_ID_1>")
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_InterPremclose_1682061474851","<AD_UNIT_ID_1>")
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_InterVoicetranslatorvoiceinput_1682061493333","<AD_UNIT_ID_1>")
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_InterVoicetranslatorconversation_1682061512619","<AD_UNIT_ID_1>")
            addPlacements(AdUnitType.INTERSTITIAL,"Translator2_Interprescreen_1682060542220","<AD_UNIT_ID_3>")
            addPlacements(AdUnitType.REWARD_INTER,"Translator2_RewardInter_1682060561906","<AD_UNIT_ID_4>")

            addPlacements(AdUnitType.BANNER,"Translator2_banner_1682060356798","<AD_UNIT_ID_5>")
            addPlacements(AdUnitType.BANNER_COLLAPSIBLE,"Translator2_banner_1682060356798","<AD_UNIT_ID_5>")
            addPlacements(AdUnitType.NATIVE,"Translator2_NativeOnboarding_1685538543882","<AD_UNIT_ID_6>")
            addPlacements(AdUnitType.NATIVE,"Translator2_nativeonb2_1709816107893","<AD_UNIT_ID_7>")
            addPlacements(AdUnitType.NATIVE,"Translator2_nativeonb3_1709816164696","<AD_UNIT_ID_8>")
            addPlacements(AdUnitType.BANNER_ADAPTIVE,"Translator2_bannerinlinenatives_1716541980207","<AD_UNIT_ID_9>")
            addPlacements(AdUnitType.BANNER,"Translator2_banner_1682060356798","<AD_UNIT_ID_10>")
            addPlacements(AdUnitType.BANNER,"Translator2_bannervoicepopup_1723033382719","<AD_UNIT_ID_10>")
            addPlacements(AdUnitType.OPEN,"Translator2_Openads_1682060578426","<AD_UNIT_ID_11>")
            AdsSettings.loggerConfig = LoggerConfig(true, 2)
            config.blockedActivities.addAll(arrayOf("IronSourceActivity"))
            build()
        }
        firebaseAnalytics = Firebase.analytics
        overlays = SpeechHelper(this)

        // Both extras are read before routing. onResume and the update check later depend on
        // fromService.
        languageToChange = intent?.getStringExtra("languageToChange")
        fromService = intent.getBooleanExtra("from_service", false)
        // Assigning systemUiVisibility replaces every flag, so outside night mode only the light
        // status bar flag remains. The night-mode branch further down clears that bit instead.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Set before setContentView so the layout is inflated with this theme.
        setTheme(R.style.Theme_UTranslate)
        setContentView(R.layout.activity_main)
        // FragmentContainerView gives its view the NavController only after onCreate, so it is taken from the host here.
        val navController = (supportFragmentManager.findFragmentById(R.id.fragment) as androidx.navigation.fragment.NavHostFragment).navController
        // The picker gets lang 1 for the source slot and 2 for the target slot, matching
        // LanguageActivity's default of 1.
        if (languageToChange == "language_from") {
            navController.navigate(R.id.languageFragment, bundleOf("lang" to 1, "service" to true), null, null)
        } else if (languageToChange == "language_to") {
            navController.navigate(R.id.languageFragment, bundleOf("lang" to 2, "service" to true), null, null)
        } else {
            // The "conversation" extra opens the voice translator directly, and onBackPressed then
            // finishes the activity on back.
            val conversation = intent?.getBooleanExtra("conversation", false)!!
            if (conversation) {
                navController.navigate(R.id.voiceTranslatorFragment, null, null, null)
            } else if (!fromService) {
                appUpdates = AppUpdateHelper(this)
                val agent = appUpdates.imAgent

                if (agent == "flexible") {
                    Log.d("InAppUpdates", "checkForFlexibleInappUpdate")
                    val appUpdateInfoTask = appUpdates.appUpdateManager.appUpdateInfo
                    // Success listeners run on the main thread, and failures in both flows go to
                    // UpdateFailureListener.
                    appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, SuccessListenerAdapter(UpdateInfoHandler(4, appUpdates), 1))
                    appUpdateInfoTask.addOnFailureListener(UpdateFailureListener())
                }
                 else
                if (agent=="immediate") {
                    val appUpdateInfoTask = appUpdates.appUpdateManager.appUpdateInfo
                    appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UpdateSuccessListener(AdLoadCallback(5, appUpdates)))
                    appUpdateInfoTask.addOnFailureListener(UpdateFailureListener())
                }

                else {
                    Log.e("InAppUpdates", "Config params invalid")
                }
            }
        }



        val scope = lifecycleScope
        // Invoked by the crop handler with the text and language code it produces.
        val callback: (String, String) -> Unit = { text: String, langCode: String ->
            if (text == "") {
                Toast.makeText(this, "error", Toast.LENGTH_LONG).show()
                Navigation.findNavController(this, R.id.fragment).navigate(R.id.menuFragment, null, null, null)
            } else {
                lifecycleScope.launch {
                    // The insert runs on IO and finishes before navigation, because withContext
                    // suspends the coroutine launched from lifecycleScope on the main thread.
                    withContext(Dispatchers.IO) {
                        database.favoriteDao().insertFirstLang(FirstSelectedLang(langCode, 1))
                    }
                    Navigation.findNavController(this@MainActivity, R.id.fragment).navigate(
                            R.id.voiceTranslatorFragment, bundleOf(
                            "text" to text,
                            "langCode" to langCode
                    ),
                            null,
                            null
                    )
                }
            }
        }
        // Registered here in onCreate, before the activity starts, as result launchers require.
        resultLauncher = registerForActivityResult(CropImageContract(), ScopedCropResultHandler(this, scope, callback))

        // In night mode only the light status bar bit is cleared, and the other flags stay as they
        // were.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        adsManager.loadLanguageNames(this)

        // Creates the view model up front
        val vm = translationViewModel
        // Shortcut actions are handled after the extra-based routing above, so their navigation
        // lands on top of whatever screen was opened there.
        val action = intent?.action
        when (action) {
            "com.brinotix.utranslate.camera_translation" -> {
                // Starts the camera flow in lifecycleScope only when the permission is granted. A
                // denial does nothing.
                val launchCameraAction = { granted: Boolean ->
                    if (granted) {
                        @Suppress("UNCHECKED_CAST") lifecycleScope.launch(block = ShortcutCameraAction(this, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
                // setSkipCount(1) is called only when the permission is not yet held, which is
                // when the system prompt will appear.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    AdManager.setSkipCount(1)
                }
                // onSameThread makes Dexter deliver the result on this calling thread, which is
                // the main thread.
                Dexter.withContext(this).withPermission(Manifest.permission.CAMERA).withListener(PermissionCallbackListener(launchCameraAction)).onSameThread().check()
            }
            "com.brinotix.utranslate.voice_translation" -> {
                // The voice and conversation shortcuts each navigate first and then log their own
                // analytics event.
                navController.navigate(R.id.voiceTranslatorFragment, null, null, null)
                firebaseAnalytics.logEvent("shortcut_main_voice", null)
            }
            "com.brinotix.utranslate.conversation" -> {
                navController.navigate(R.id.action_main_conv, null, null, null)
                firebaseAnalytics.logEvent("shortcut_main_conv", null)
            }
        }
    }
}
