/*
 * Runs a floating translation widget as a foreground service that draws an overlay window over
 * other apps. recreateOverlay is the hub of the class. It cancels the previous window's job and
 * removes its view. It then inflates the layout in a context forced to the chosen night mode,
 * wires listeners and coroutines, and adds the window at the previous position. Dragging moves the
 * window by changing params and calling updateViewLayout, while startHideButtonJob and
 * unhideFloatingButton slide the collapsed button to and from the screen edge. The companion
 * object relays the app's show signals into a shared flow that windows subscribe to, and restarts
 * the service when a flagged window should come back. binding, params and displayMetrics are
 * lateinit and set only in recreateOverlay, so methods that read them need it to have run first.
 */
package com.brinotix.utranslate.floating_translate

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NativeAdBinding
import androidx.viewbinding.ViewBindings
import app.database.Settings2
import app.floating.ui.ActionClickListener
import app.floating.ui.ButtonClickListener
import app.floating.ui.ChannelCollectCoroutine
import app.floating.ui.ClearButtonWatcher
import app.floating.ui.ClickActionListener
import app.floating.ui.ClipboardPasteTouchListener
import app.floating.ui.DragToggleTouchListener
import app.floating.ui.FirstLangSelectCoroutine
import app.floating.ui.FloatingWidgetTouchListener
import app.floating.ui.InputTextWatcher
import app.floating.ui.LangSelectListenerCoroutine
import app.floating.ui.MenuClickListener
import app.floating.ui.MultiActionClickListener
import app.floating.ui.NavigationClickListener
import app.floating.ui.NavigationClickListener2
import app.floating.ui.NavigationClickListener3
import app.floating.ui.SecondLangSelectCoroutine
import app.floating.ui.SecondaryActionClickListener
import app.floating.ui.ServiceObserverCoroutine
import app.floating.ui.ServiceStartClickListener
import app.floating.ui.SwapLanguageClickListener
import app.floating.ui.WidgetTouchForwardListener
import app.floating.ui.WidgetTouchPassListener
import app.floating.ui.WidgetTouchRelayListener
import app.floating.ui.WidgetTouchSinkListener
import app.floating.ui.WidgetTouchTapListener
import app.floating.ui.VoiceResultJob
import app.translate.GlobalEvents
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.produceIn
import app.history.SwitchClickListener
import androidx.preference.PreferenceManager
import settings.SettingsStore
import app.translate.ThemeManager
import app.translate.toastFadeCoroutine
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.R
import com.google.firebase.analytics.FirebaseAnalytics
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.android.ext.android.inject
import tts.SpeechTranslator

class TranslateService() : Service() {

    @JvmField
    var isWindowShown = false
    /**
     * Returned from onBind for every bind request; LocalBinder declares no members, so binding
     * only yields a connection to this instance.
     */
    val binder = LocalBinder()
    /**
     * Injected lazily through Koin on first access; onDestroy stops it when the service goes away.
     */
    val speechTranslator : SpeechTranslator by inject()
    /**
     * CoroutineScope adds a Job when the given context has none, so coroutineContext[Job] is never
     * null here; recreateOverlay relies on that to parent each window's job.
     */
    val serviceScope = CoroutineScope(Dispatchers.Main)
    val settingsStore: SettingsStore by inject()
    /**
     * The same default preferences file that ServiceControl.setup reads, so saveNeedShowWindow
     * writes are seen there.
     */
    val preferences: SharedPreferences by lazy {
        return@lazy PreferenceManager.getDefaultSharedPreferences(this.applicationContext)
    }
    val database : AppDatabase by inject()
    /**
     * Computed once per service instance: the stored KEY_IS_NIGHT_MODE wins, else the system night
     * bit, e.g. a dark system with no stored key gives true. Later theme changes reach
     * recreateOverlay as an explicit isNight instead.
     */
    val isNightMode by lazy {
        val context = this.applicationContext
        val sharedPref = context.getSharedPreferences("shared_prefName", Context.MODE_PRIVATE)
        val nightMode =
            context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        sharedPref.getBoolean(
            "KEY_IS_NIGHT_MODE",
            nightMode
        )
    }

    @JvmField
    var windowJob : Job? = null
    // The current window's collectors; windowJob holds the input field's tap job.
    private var overlayJob: Job? = null
    @JvmField
    var lastClickTime = 0L
    /**
     * Starts true; recreateOverlay sets it to false when lastText is not empty.
     */
    @JvmField
    var isIdle = true
    /**
     * Used by collapseWindow to hide the keyboard for the input field's window token.
     */
    val inputMethodManager by lazy {
        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    val clipboardManager by lazy {
        this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * The single pending edge-hide timer; startHideButtonJob and hideFloatingButton cancel it
     * first, so at most one timer is live.
     */
    var hideButtonJob : Job? = null

    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        // onCreate does not build the window itself; only a nightModeFlow value reaching the
        // collector below triggers recreateOverlay.
        super.onCreate()
        // rebuild the widget whenever the theme changes
        serviceScope.launch(Dispatchers.IO) {
            // collectLatest drops the handling of an older value when a newer one arrives.
            // Rebuilds are skipped while ActivityManager does not list this service, and
            // runCatching swallows rebuild failures so the collector keeps running.
            ThemeManager.nightModeFlow.collectLatest { isNight ->
                if (!isServiceRunning(applicationContext)) return@collectLatest
                // Views and the window manager must be touched on the main thread, while the flow
                // is collected on IO.
                withContext(Dispatchers.Main) {
                    runCatching {
                        recreateOverlay(isNight)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun recreateOverlay(isNight: Boolean? = null) {
        // The collectors of the previous window stop before the new window starts its own.
        overlayJob?.cancel()
        // As a child of the service scope's job, cancelling serviceScope also ends every window
        // job, while cancelling overlayJob ends only this window's coroutines.
        val job = Job(serviceScope.coroutineContext[Job])
        overlayJob = job
        // removeView throws when the old root is not attached to the window manager, so that case
        // is swallowed and the rebuild continues.
        runCatching {
            if (this::binding.isInitialized) {
                windowManager?.removeView(binding.root)
            }
        }
        // An explicit value from the theme flow wins; a null, as from collapseWindow, falls back
        // to the cached isNightMode.
        val useNightMode = isNight ?: isNightMode
        val initialContext = this.applicationContext
        val nightMode = if(useNightMode) {
            Configuration.UI_MODE_NIGHT_YES
        } else {
            Configuration.UI_MODE_NIGHT_NO
        }
        // Only the night bits of a copied configuration are replaced. For example, uiMode 0x21
        // (normal, night yes) with NIGHT_NO becomes 0x21 and not 0x30, giving 0x01, then or 0x10,
        // giving 0x11. The inflated views then resolve day or night resources whatever the system
        // setting is.
        val themedContext = initialContext.createConfigurationContext(
            Configuration(initialContext.resources.configuration).apply {
                uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or (nightMode)
            }
        )
        val li = themedContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the root's own layout params are not applied; the window's
        // WRAP_CONTENT params size it instead.
        val root = li.inflate(R.layout.rv_item_test, null, false)

        // finds a required child view, failing like a generated view binding does
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The result is discarded, but the lookup still fails at once when the layout lacks this
        // view.
        requireView<LinearLayout>(R.id.linearLayout)
        val imgFlagSource = requireView<ImageView>(R.id.imgFlagSource)
        val imgFlagTarget = requireView<ImageView>(R.id.imgFlagTarget)
        val cardToast = requireView<CardView>(R.id.cardToast)
        val buttonSend = requireView<ImageView>(R.id.buttonSend)
        val layoutMessageSend = requireView<MotionLayout>(R.id.layoutMessageSend)
        val buttonClose = requireView<ImageView>(R.id.buttonClose)
        val sourceContainer = requireView<FrameLayout>(R.id.sourceContainer)
        val sourceImage = requireView<CircleImageView>(R.id.sourceImage)
        val targetContainer = requireView<FrameLayout>(R.id.targetContainer)
        val targetImage = requireView<CircleImageView>(R.id.targetImage)
        val backButton = requireView<TextView>(R.id.backButton)
        val offlineText = requireView<ImageView>(R.id.offlineText)
        val txtMessageBody = requireView<AppCompatEditText>(R.id.txtMessageBody)
        val lottieWaitLoader = requireView<ProgressBar>(R.id.lottieWaitLoader)
        val clearButton = requireView<ImageView>(R.id.clearButton)
        val imgFlagBack = requireView<ImageView>(R.id.imgFlagBack)
        val sourceContainerBackMode = requireView<FrameLayout>(R.id.sourceContainerBackMode)
        val sourceImageBackMode = requireView<CircleImageView>(R.id.sourceImageBackMode)
        val targetContainerBackMode = requireView<FrameLayout>(R.id.targetContainerBackMode)
        val targetImageBackMode = requireView<CircleImageView>(R.id.targetImageBackMode)
        val backButtonBackMode = requireView<TextView>(R.id.backButtonBackMode)
        val sourceIcon1 = requireView<View>(R.id.sourceIcon1)
        val sourceIcon2 = requireView<View>(R.id.sourceIcon2)
        val clearButtonBack = requireView<ImageView>(R.id.clearButtonBack)
        val translateMessageID = requireView<ImageView>(R.id.translateMessageID)
        val textToast = requireView<TextView>(R.id.textToast)
        val fontNormal = requireView<TextView>(R.id.fontNormal)
        val fontCurve = requireView<TextView>(R.id.fontCurve)
        requireView<TextView>(R.id.textView)
        val touchArea = requireView<View>(R.id.touchArea)
        val fontBold = requireView<TextView>(R.id.fontBold)
        val reversePlayButton = requireView<View>(R.id.reversePlayButton)
        val playButton = requireView<View>(R.id.playButton)
        val topBar = requireView<View>(R.id.topBar)
        val iconImage = requireView<ImageView>(R.id.iconImage)
        // Arguments are positional and must follow the NativeAdBinding constructor order; the
        // later binding.previewImage, binding.badgeImage and similar names are that class's names
        // for these views.
        binding = NativeAdBinding(
            root as ConstraintLayout,
            imgFlagSource,
            imgFlagTarget,
            cardToast,
            buttonSend,
            layoutMessageSend,
            buttonClose,
            sourceContainer,
            sourceImage,
            targetContainer,
            targetImage,
            backButton,
            offlineText,
            txtMessageBody,
            lottieWaitLoader,
            clearButton,
            imgFlagBack,
            sourceContainerBackMode,
            sourceImageBackMode,
            targetContainerBackMode,
            targetImageBackMode,
            backButtonBackMode,
            sourceIcon1,
            sourceIcon2,
            clearButtonBack,
            translateMessageID,
            textToast,
            fontNormal,
            fontCurve,
            touchArea,
            fontBold,
            reversePlayButton,
            playButton,
            topBar,
            iconImage,
        )

        // Taken from the themed context so the window it adds belongs to the themed views.
        windowManager = themedContext.getSystemService(WINDOW_SERVICE) as WindowManager
        val channelId =
            "channel_01"
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every rebuild; re-creating a channel with an existing id does not make a second
        // channel.
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, "Translate channel", NotificationManager.IMPORTANCE_DEFAULT))
        val notification = Notification.Builder(this, channelId).
            setContentTitle(getString(R.string.screen_capture)).
            setContentText("overlay translation").
            build()
        // Android 14 and later require a foreground service type at start, passed here as special
        // use. The fixed id 1 keeps one notification across rebuilds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(1, notification)
        }
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Logged on every rebuild, so theme changes and collapses count as launches too.
        firebaseAnalytics?.logEvent("launch_widget", null)

        // Captured before params is replaced so the next window keeps the old position.
        val previousParams = if (this::params.isInitialized) params else null
        // FLAG_NOT_FOCUSABLE keeps key focus with the app underneath the overlay.
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Used for the first placement only; later rebuilds copy the previous y.
        screenHeight = displayMetrics.heightPixels
        params.gravity = Gravity.TOP or Gravity.START
        // The first build places the widget at x=0, y=600 on a 2400-pixel-tall screen; later
        // rebuilds keep the previous position.
        params.x = previousParams?.x ?: 0
        params.y = previousParams?.y ?: (screenHeight / 4)


        // The window is added before listeners and coroutines attach. Each coroutine launched with
        // job is cancelled at the next rebuild.
        windowManager?.addView(binding.root, params)
        serviceScope.launch(job, block = FirstLangSelectCoroutine(this, null))
        serviceScope.launch(job, block = SecondLangSelectCoroutine(this, null))

        binding.previewImage.setOnClickListener(MenuClickListener(this, 0))
        // A fresh holder per window, so the swap listener's state starts again after every
        // rebuild.
        val toggleState = Ref.FloatRef()
        binding.badgeImage.setOnClickListener(SwapLanguageClickListener(this, toggleState, 0))
        binding.adChoicesImage.setOnClickListener(ServiceStartClickListener(this, 0))
        binding.callToActionText.movementMethod = ScrollingMovementMethod()

        binding.root.setOnTouchListener(FloatingWidgetTouchListener(this))
        binding.badgeImage.setOnTouchListener(WidgetTouchForwardListener(this))
        binding.dividerOne.setOnTouchListener(WidgetTouchRelayListener(this))
        binding.dividerTwo.setOnTouchListener(WidgetTouchPassListener(this))
        binding.callToActionText.setOnTouchListener(WidgetTouchSinkListener(this))
        binding.dividerThree.setOnTouchListener(WidgetTouchTapListener(this))

        // Both run as children of this window's job and stop when the window is rebuilt or the
        // service scope ends.
        serviceScope.launch(job) { LangSelectListenerCoroutine(this@TranslateService).run() }
        serviceScope.launch(job) { ChannelCollectCoroutine(this@TranslateService).run() }

        binding.inputField.setOnTouchListener(ClipboardPasteTouchListener(this))
        binding.inputField.setOnClickListener(ActionClickListener(0, this))

        binding.dividerOne.setOnClickListener(NavigationClickListener3(this, 0))

        binding.dividerTwo.setOnClickListener(NavigationClickListener(this, 0))

        // copies the result (ButtonClickListener case 0)
        binding.coverImage.setOnClickListener(ButtonClickListener(this, 0))

        binding.closeImage.setOnClickListener(MultiActionClickListener(0, this))

        binding.adIcon.setOnClickListener(SecondaryActionClickListener(0, this))

        binding.adBadge.setOnClickListener(NavigationClickListener2(0, this))

        binding.starImage.setOnClickListener(ClickActionListener(this, 0))

        // Shared mutable holder handed to the drag listener, starting at the window's creation
        // time.
        val clickStartTime = Ref.LongRef()
        clickStartTime.element = System.currentTimeMillis()
        binding.inputIcon.setOnTouchListener(
            DragToggleTouchListener(clickStartTime, this))

        // Runs after params.x is set, since the edge check reads it.
        startHideButtonJob()

        // When a previous text exists, the adChoicesImage button slides 20 px right and fades out
        // over 80 ms before hideFloatingButton runs.
        if (lastText != "") {
            isIdle = false
            binding.adChoicesImage.animate()
                .translationX(20f)
                .alpha(0f)
                .setDuration(80)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    hideFloatingButton()
                }
                .start()
        }

        // on edit text change listener
        binding.inputField.addTextChangedListener(InputTextWatcher(this))


        binding.ratingImage.setOnClickListener(
            SwitchClickListener(1, this))

        binding.callToActionText.addTextChangedListener(
            ClearButtonWatcher(this))

        // The settings observer is tied to this window's job like the other collectors.
        serviceScope.launch(job, block = ServiceObserverCoroutine(this, null))
        // Recognised text that came back while the window was away for voice input is translated here.
        ServiceVoiceActivity.pendingResult?.takeIf { it.isCompleted }?.let {
            // Cleared before the launch so a later rebuild cannot translate the same result twice.
            // The launch has no window job, so the next rebuild does not cancel it.
            ServiceVoiceActivity.pendingResult = null
            @Suppress("UNCHECKED_CAST")
            serviceScope.launch(block = VoiceResultJob(it as CompletableDeferred<String?>, this))
        }
    }

    /**
     * Empty means there is nothing to restore; any other value sends recreateOverlay down the hide
     * path.
     */
    @JvmField
    var lastText = ""

    override fun onDestroy() {
        try {
        // The launched coroutine runs after this call returns. Inside it, the settings write on IO
        // finishes before the view removal and the speech stop. After serviceScope.cancel() the
        // remaining lines still run because they contain no suspension point.
        serviceScope.launch {
            withContext(Dispatchers.IO) {
                // Settings2(0) is written with overlay=false off the main thread, before
                // the views are removed on Main.
                database.dictionaryDao().insertSettings(Settings2(0).apply { overlay = false })
            }
            serviceScope.cancel()
            windowManager?.removeView(binding.root)
            speechTranslator.stop()
            super.onDestroy()
        }
        } catch (e: Throwable) {
            // Only a failure while launching the coroutine reaches this catch; failures inside it
            // do not.
            Log.d("TryCatchLog", "error: "+e.message.toString())
        }
        super.onDestroy()
    }

    /**
     * Grows the view to 1.2 times its size over 100 ms. withEndAction then starts the shrink back
     * to 1 only after the growth has finished.
     */
    fun pulseView(view: View) {
        view.animate()
            .scaleY(1.2f)
            .scaleX(1.2f)
            .setDuration(100)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                view.animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .setDuration(100)
                    .start()
            }
            .start()
    }



    // Expands the widget: the button gives way to the panel, which grows in over 120 ms.
    fun onWidgetClick() {
        binding.inputIcon.visibility = View.INVISIBLE
        binding.motionLayout.scaleX = 0.5f
        binding.motionLayout.scaleY = 0.5f
        binding.motionLayout.alpha = 0f
        binding.motionLayout.visibility = View.VISIBLE
        // Launched on the main-bound service scope so the size check waits without blocking the
        // animation.
        serviceScope.launch { fitWindowToScreen() }
        binding.motionLayout.animate()
            .alpha(1f)
            .scaleY(1f)
            .scaleX(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(120L)
            .start()
    }

    /**
     * Without a stored settings row, the default Settings2 value decides.
     */
    suspend fun isAutoSpeakEnabled(): Boolean =
        (database.dictionaryDao().getSettings() ?: Settings2()).autoSpeak

    /**
     * Closes the expanded panel: focus and the keyboard go first, then the position is snapped and
     * the panel fades before the window is rebuilt.
     */
    fun collapseWindow() {
        binding.inputField.clearFocus()
        inputMethodManager.hideSoftInputFromWindow(binding.inputField.windowToken, 0)
        binding.inputIcon.visibility = View.INVISIBLE


        // Snaps to the right edge when the window reaches within 100 px of it. For example, a 1080
        // px screen, x=800 and a 250 px root give 1080 <= 1150, so x becomes 1080 minus a 120 px
        // icon, which is 960. Only params changes here; recreateOverlay copies it into the new
        // window.
        if (displayMetrics.widthPixels <=
            params.x + binding.root.width + 100){
            params.x = displayMetrics.widthPixels - binding.inputIcon.width
        }
        // With x=960 on that screen the edge check sees it out of 1..959, so the hide timer
        // starts.
        startHideButtonJob()
        binding.motionLayout.animate()
            .setDuration(100)
            .scaleX(0.5f)
            .scaleY(0.5f)
            .alpha(0f)
            .withEndAction {
                // The rebuild happens only after the 100 ms fade ends. It inflates a fresh layout
                // and rebuilds params at the same position.
                recreateOverlay()
            }
            .start()
    }

    // Moves the window back inside the screen once its size is known
    suspend fun fitWindowToScreen() {
        // Waits for the panel to be laid out so width and height are its expanded size. For
        // example, a 1080 px screen, x=900 and a 600 px root move x to 480.
        delay(100L)
        if (displayMetrics.widthPixels <= params.x + binding.root.width) {
            params.x = displayMetrics.widthPixels - binding.root.width
        }
        if (displayMetrics.heightPixels <= params.y + binding.root.height) {
            params.y = displayMetrics.heightPixels - binding.root.height
        }
        windowManager?.updateViewLayout(binding.root, params)
    }

    lateinit var displayMetrics: DisplayMetrics

    var screenHeight = 0
    var touchRawX = 0f
    var dragOffsetX = 0
    var dragOffsetY = 0
    /**
     * Moves the window so it keeps the finger's offset. For example, window x=100 and finger
     * rawX=150 store an offset of -50, so the finger at 400 puts x at 350. Down also shows the
     * button again, and up restarts the hide timer.
     */
    fun onDragTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                unhideFloatingButton()
                touchRawX = event.rawX
                val touchRawY = event.rawY
                dragOffsetX = params.x - touchRawX.toInt()
                dragOffsetY = params.y - touchRawY.toInt()
            }

            MotionEvent.ACTION_UP -> {
                startHideButtonJob()
            }

            MotionEvent.ACTION_MOVE -> {
                params.x = event.rawX.toInt() + dragOffsetX
                params.y = event.rawY.toInt() + dragOffsetY
                windowManager?.updateViewLayout(binding.root, params)
            }
        }

    }

    fun launchActivity(intent: Intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    (Math.random() * 9999).toInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(this, (Math.random() * 9999).toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            // Starting an activity from a service context needs NEW_TASK; any failure is printed
            // and swallowed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    companion object ServiceControl {

        /**
         * With no replay or buffer, emit waits for current subscribers and drops the value when
         * there are none, so a window only sees signals sent while it collects.
         */
        private val shows = MutableSharedFlow<Boolean>()

        /** The app's show signals, handed on by setup: each window's collector gets its own subscription. */
        val showChannel: ReceiveChannel<Boolean> get() = shows.produceIn(GlobalEvents.scope)

        // Set while the window is away for a language choice or voice input in the app.
        private var returning = false
        /**
         * The single loop over GlobalEvents.showChannel; setup cancels it before starting another.
         */
        private var taker: Job? = null

        /**
         * Takes the app's show signals (GlobalEvents.setShow: the app coming to the front or leaving it,
         * a language chosen, a voice result). A window flagged to come back (need_show_window_after_return)
         * goes on the next signal (ChannelCollectCoroutine); once the app has left the front or the choice
         * is made, the overlay setting is on again and the service is started again.
         */
        fun setup(app: Application) {
            // One taker of the signals: a later setup replaces an earlier one.
            taker?.cancel()
            // A different channel from showChannel above: this loop reads the app's signals and
            // forwards each one to shows, whichever branch ran.
            taker = GlobalEvents.scope.launch {
                for (show in GlobalEvents.showChannel) {
                    // Read again on every signal, so the latest saveNeedShowWindow value applies.
                    val flagged = PreferenceManager.getDefaultSharedPreferences(app)
                        .getBoolean("need_show_window_after_return", false)
                    // For example, a flagged running window marks returning; a later true signal
                    // arriving after the service stopped clears it and restarts the service.
                    if (flagged && isServiceRunning(app)) {
                        returning = true
                    } else if (show && returning && !isServiceRunning(app)) {
                        returning = false
                        // The window that went wrote overlay=false as it closed: it is on again, or the new
                        // window's settings observer would stop it at once.
                        withContext(Dispatchers.IO) {
                            val dao = GlobalContext.get().get<AppDatabase>().dictionaryDao()
                            dao.insertSettings((dao.getSettings() ?: Settings2()).apply { overlay = true })
                        }
                        // The platform expects startForeground shortly after this start;
                        // recreateOverlay is where this class calls it.
                        ContextCompat.startForegroundService(app, Intent(app, TranslateService::class.java))
                    }
                    shows.emit(show)
                }
            }
        }

        /**
         * Matches by class name among the services ActivityManager reports; Integer.MAX_VALUE asks
         * for no limit on the list.
         */
        fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (TranslateService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        fun stopService(context: Context) {
            // Does nothing when the service is not listed; a failure in stopService is logged and
            // swallowed.
            if (!isServiceRunning(context)) return
            try {
                val serviceIntent = Intent(context, TranslateService::class.java)
                context.stopService(serviceIntent)
            } catch (e: Throwable) {
            Log.d("TryCatchLog", "error: "+e.message.toString())}

        }
    }

    fun copyToClipboard(msg: String) {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("Translated Text", msg))
        val cardToast = binding.cardView
        val textToast = binding.headlineText
        textToast.text = cardToast.context.getString(R.string.copied)
        // Fades the "copied" card in over 800 ms, and toastFadeCoroutine takes care of hiding it.
        cardToast.animate().alpha(1f).setDuration(800L)
        // Runs in a new scope of its own, not serviceScope, so window rebuilds and service
        // destruction do not cancel it.
        CoroutineScope(Dispatchers.IO).launch { toastFadeCoroutine(cardToast) }
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk later, so setup's next
     * read sees the value.
     */
    fun saveNeedShowWindow(show: Boolean) {
        preferences
            .edit()
            .putBoolean("need_show_window_after_return", show)
            .apply()
    }

    fun hideFloatingButton() {
        // The timer is cancelled first so it cannot start its slide-out on the shrinking button.
        // The end action calls ServiceControl.stopService, which checks isServiceRunning first.
        hideButtonJob?.cancel()
        binding.inputIcon.animate()
            .scaleX(0.5F)
            .scaleY(0.5F)
            .alpha(0F)
            .setDuration(50L)
            .withEndAction {
                ServiceControl.stopService(this)
            }
    }

    fun startHideButtonJob() {
        //cancel if it's started already
        hideButtonJob?.cancel()
        // For example, a 1080 px screen and a 120 px icon return early for x in 1..959. At x=0 or
        // x>=960 the button is half faded after 5 s, rotated 90° and shifted 60 px toward its own
        // edge, left when x<=0.
        val ds = displayMetrics.widthPixels
        val x = params.x
        // only hide the button while it sits at a screen edge
        if (x in 1..(ds - binding.inputIcon.width -1)) return
        hideButtonJob = serviceScope.launch {
            delay(5000L)
            // The "hide" tag lets the next unhideFloatingButton call run its animation.
            binding.inputIcon.tag = "hide"
            val x = params.x
            val translateX = if (x <= 0) -60f else 60f
            val rotation = if (x <= 0) 90f else -90f
            binding.inputIcon.animate()
                .setInterpolator(OvershootInterpolator())
                .rotation(rotation)
                .alpha(0.5f)
                .translationX(translateX)
                .setDuration(450L)
                .start()
        }
    }
    fun unhideFloatingButton() {
        // Repeated calls are no-ops until a timer marks the button hidden again; the first call
        // runs because the tag starts unset.
        if (binding.inputIcon.tag == "unHide") return
        binding.inputIcon.tag = "unHide"
        binding.inputIcon.animate()
            .alpha(1f)
            .rotation(0f)
            .translationX(0f)
            .setDuration(100L)
            .start()
    }

    /**
     * Replaced on every rebuild, so listeners and coroutines from an older window that outlive it
     * see the newest views.
     */
    lateinit var binding: NativeAdBinding
    /**
     * Replaced on every rebuild with a copy of the previous x and y; drag, fit and collapse change
     * it in place.
     */
    lateinit var params: WindowManager.LayoutParams
    /**
     * Set in recreateOverlay from the themed context; the ?. calls do nothing while it is null.
     */
    @JvmField
    var windowManager: WindowManager? = null
}
