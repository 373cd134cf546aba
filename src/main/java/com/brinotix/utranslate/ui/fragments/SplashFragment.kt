/*
 * Drives the splash screen: it counts app launches, plays the logo and shimmer animations, and
 * handles an incoming messaging intent flagged "opened". Routing then depends on App.showAds: when
 * true it navigates at once, otherwise it shows a progress bar and passes control to
 * SplashInitCoroutine or, through AdManager.initState, to SplashNavigationListener. navigate() is
 * the shared exit and picks settings or intro by the ONBOARD preference.
 */
package com.brinotix.utranslate.ui.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.preference.PreferenceManager
import androidx.work.OneTimeWorkRequest
import app.ads2.AdManager
import app.binding.FragmentSplashBinding
import app.launch.LaunchCounter
import app.menu.BaseFragment
import app.menu.SplashInitCoroutine
import app.menu.SplashNavigationListener
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.tordazo.messaging.TordazoMessaging
import com.tordazo.messaging.work.EventLogWorker
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment() {

    private val job: CompletableJob = Job()
    private lateinit var binding: FragmentSplashBinding
    private lateinit var pref: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        pref = PreferenceManager.getDefaultSharedPreferences(requireContext())

        TordazoMessaging.getInstance(requireContext()).apply {
            requireActivity().intent?.let { intent ->
                if (intent.getBooleanExtra("opened", false)) {
                    // GlobalScope is not bound to this fragment, so openAction keeps running on IO
                    // even if the splash view is destroyed first.
                    GlobalScope.launch(Dispatchers.IO) {
                        this@apply.openAction(intent)
                    }
                    enqueueWorkManager(this)
                }
            }
        }

        // count app launches
        val count: Int = LaunchCounter.preferences().getInt(LaunchCounter.KEY, 0)
        // Read-then-write: a stored count of 4 becomes 5, and a missing key starts from 0 and
        // becomes 1.
        LaunchCounter.preferences().edit().putInt(LaunchCounter.KEY, count + 1).apply()

        binding.logo.animate().scaleY(1f).scaleX(1f).alpha(1f).setDuration(400)
            .setInterpolator(OvershootInterpolator()).start()

        binding.shimmer.animate().translationX(700f)
            .setInterpolator(AccelerateDecelerateInterpolator()).setDuration(500).start()

        if (App.showAds) {
            navigate()
        } else {
            binding.progressBar.isVisible = true

            if (pref.getBoolean("from_service", false)) {
                // The flag is cleared before the init coroutine starts, so only the first launch
                // after it was set takes this path.
                pref.edit().putBoolean("from_service", false).apply()
                lifecycleScope.launch { SplashInitCoroutine(this@SplashFragment)() }
            } else {
                AdManager.initState.observe(viewLifecycleOwner) { SplashNavigationListener(this).invoke(it) }
            }
        }
    }

    /**
     * Builds a one-time EventLogWorker request with no input data or constraints and enqueues it
     * on the messaging instance's WorkManager.
     */
    private fun enqueueWorkManager(manager: TordazoMessaging) {
        val workRequest = OneTimeWorkRequest
            .Builder(EventLogWorker::class.java)
            .build()

        manager.workManager.enqueue(workRequest)
    }

    fun navigate() = lifecycleScope.launch {
        // withResumed holds the block until the fragment is resumed, so a call made while paused
        // navigates later.
        withResumed {
            // Navigating only from splashFragment keeps a repeat call from navigating again once
            // the splash has been left.
            if (navController?.currentDestination?.id == R.id.splashFragment) {
                if (appPreferences.preferences.getBoolean(
                        "ONBOARD",
                        false
                    )
                ) navController?.navigate(R.id.action_splashFragment_to_settingsFragment)
                else navController?.navigate(R.id.action_splashFragment_to_introFragment)
            }
        }
    }
}
