/*
 * Sets up process-wide state at start-up: the App singleton, messaging and its token fetch, ML
 * Kit, Koin, and the translation helpers. It then parses the bundled data.json, keeps the ad flags
 * in step with the stored Prem row, and builds BillingManager from that row's flow.
 */
package com.brinotix.utranslate

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads2.AdManager
import ads.mediation.AdConfig
import billing.BillingManager
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.floating_translate.TranslateService
import com.brinotix.utranslate.models.PrData
import com.google.gson.Gson
import com.google.mlkit.common.sdkinternal.MlKitContext
import app.billing.AdFlagKeys
import app.billing.VisibilityObserver
import app.rating.HalloweenModeManager
import app.rating.RateVariantManager
import features.FeatureModule
import holder.ContextHolder
import injection.AppModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.tordazo.messaging.TordazoMessaging
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import services.ServiceModule
import settings.SettingsStore
import app.database.DatabaseModule
import app.database.Prem
import translation.TranslationSetup
import com.brinotix.translate.SpeechTranslatorUtil

class App : Application(){
    /**
     * These Koin delegates resolve on first read, so nothing may read them before startKoin below
     * has run.
     */
    private val serviceLazy: SettingsStore by inject()
    private val translatorLazy: SpeechTranslatorUtil by inject()
    private val databaseLazy: AppDatabase by inject()
    lateinit var phData: PrData
    lateinit var billingManager: BillingManager

    override fun onCreate() {
        super.onCreate()
        // Set first so that later code in onCreate can reach App.instance.
        instance = this
        AdManager.appId = "YOUR_APP_ID"

        val messaging = TordazoMessaging.getInstance(this)
        val messagingAppId = getString(R.string.messaging_app_id)
        val topics = emptyList<Pair<String, String>>()
        TordazoMessaging.appId = messagingAppId
        messaging.tags = topics
        // The token fetch runs in the messaging scope, so onCreate does not wait for it.
        messaging.scope.launch { messaging.fetchToken(topics) }

        MlKitContext.initializeIfNeeded(this)


        startKoin {
            androidContext(this@App)
            modules(
                listOf(
                    DatabaseModule.module,
                    AppModule.module,
                    FeatureModule.module,
                    ServiceModule.module
                )
            )
        }
        ContextHolder.context = this
        TranslationSetup.init(this)
        TranslateService.setup(this)

        // A missing asset or malformed JSON throws here and stops start-up.
        val json = assets.open("data.json").bufferedReader().use { it.readText() }
        phData = Gson().fromJson(json, PrData::class.java)

        CoroutineScope(Dispatchers.IO).launch {
            databaseLazy.purchaseDao().observe()
                .map { it ?: Prem() }
                .flowOn(Dispatchers.IO)
                .collect {
                    // A missing row maps to a default Prem(); if prIdNeeded is true, testMode and
                    // showAds both become false, and every emission sets both again.
                    AdConfig.testMode = !it.prIdNeeded
                    showAds = AdConfig.testMode
                }
        }

        // The last argument gives a flow that is true only when the row exists with prIdNeeded
        // false; a missing row gives false.
        billingManager = BillingManager(
            applicationContext,
            AdFlagKeys.adFreeKeys,
            AdFlagKeys.proKeys,
            { databaseLazy.purchaseDao().observe().map { it?.prIdNeeded == false } }
        )

        // Create the injected services right away
        serviceLazy
        // Reading these properties forces Koin to build them now rather than on first use.
        translatorLazy

        ProcessLifecycleOwner.get().lifecycle.addObserver(VisibilityObserver())
        // Remote config picks the rate-us dialog variant and the halloween sale mode.
        RateVariantManager()
        // These instances are not kept, so any work they do happens in their constructors.
        HalloweenModeManager()

    }

    companion object {
        lateinit var instance: App
        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField var showAds: Boolean = false

    }
}
