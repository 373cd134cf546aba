/*
 * Builds the main menu screen and wires the actions started from it. Construction registers an
 * image-crop launcher. View creation then logs an event, asks for notification permission on
 * Android 13 and later, pushes launcher shortcuts, fills itemsList for a three-column grid served
 * by MenuAdapter, and sets up the navigation-drawer header. The header mirrors Settings2 values
 * observed from the database, and updateSettingsOverlay rewrites the stored overlay flag. binding
 * must be set by onCreateView before any other member uses it, and scrollProgress carries the
 * motion layout's position across view recreation.
 */
package com.brinotix.utranslate.ui.fragments

import app.ui.listeners.ActionsClickListener
import app.ui.listeners.BackClickListener
import app.ads2.AdManager
import app.analytics.EventLogger
import com.canhub.cropper.CropImageContract
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dorbeno.ActionClickListener as HeaderActionClickListener
import app.dorbeno.ClickAction as IndexedClickListener
import app.dorbeno.MultiClickListener
import app.dorbeno.DorbeNoClickListener
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.floating_translate.TranslateService
import com.brinotix.utranslate.ui.MainActivity
import com.google.android.material.transition.MaterialElevationScale
import app.database.Settings2
import databinding.MenuBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.floating.ui.ActionClickListener
import app.floating.ui.ButtonClickListener
import app.floating.ui.MultiActionClickListener
import app.floating.ui.NavigationClickListener
import app.floating.ui.NavigationClickListener2
import app.floating.ui.MenuClickListener as ResultHandlerClick
import app.menu.BaseFragment
import app.menu.MenuCameraClick
import app.menu.MenuCheckListener
import app.menu.MenuConversationClick
import app.menu.MenuGalleryClick
import app.menu.MenuCameraPermissionLambda
import app.menu.MenuLearningClick
import app.menu.MenuMotionListener
import app.menu.MenuSpanSizeLookup
import app.menu.MenuSwitchCoroutine
import app.menu.MenuVisibilityCoroutine
import app.menu.MenuVoiceLambda
import app.menu.NightModeToggleListener
import app.menu.SpeechOverlayToggleListener
import app.logging.NetworkUtils
import app.startup.AppInitializer
import app.translate.AppPreferences
import app.translate.CropResultHandler
import app.translate.ShortcutBuilder

class MenuFragment : BaseFragment() {
    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MenuBinding
    /**
     * Rebuilt on every onViewCreated. It is lateinit, so reading it before the first view creation
     * throws.
     */
    lateinit var itemsList: MutableList<MenuItem>
    /**
     * Captured from the motion layout in onResume and reapplied in onViewCreated on the resting
     * path, so a recreated view returns to the same point. It starts at 0.
     */
    private var scrollProgress: Float = 0f
    /**
     * Assigned inside setupListeners from the drawer header, then given the night-mode listener
     * and its initial state.
     */
    private lateinit var themeSwitch: SwitchCompat

    /**
     * Registered as a property initializer so registration happens during construction, which the
     * Activity Result API requires before the fragment is created. CropResultHandler passes back a
     * text and a language code. An empty text shows an error toast; otherwise MenuCropImageJob
     * runs in the fragment's lifecycle scope.
     */
    val resultLauncher = registerForActivityResult(
        CropImageContract(), CropResultHandler(this){ text: String, langCode: String ->
            if (text.isEmpty()) {
                Toast.makeText(requireContext(), "error", Toast.LENGTH_LONG).show()
            } else lifecycleScope.launch {  MenuCropImageJob(this@MenuFragment, text, langCode).run() }
        }
    )
    /**
     * Lazy because requireContext throws until the fragment is attached. The first use is in
     * onViewCreated, after attachment.
     */
    private val shortcutHelper by lazy { ShortcutBuilder(requireContext()) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getBoolean("is_camera")
        exitTransition = MaterialElevationScale(true)
        reenterTransition = MaterialElevationScale(false)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own inflater and no parent, so the root is returned
        // unattached for the fragment manager to add.
        return MenuBinding.inflate(layoutInflater).apply {
            binding = this
        }.root
    }
    override fun onResume() {
        super.onResume()
        scrollProgress=binding.motionLayout.progress
    }
    override fun onViewCreated(v: View, bundle: Bundle?) {
        super.onViewCreated(v, bundle)
        EventLogger.logEvent(requireContext(), "main_open")
        // On Android 13 and later, while notification permission is missing, the ad skip count is
        // set to 1 before the permission request below is made.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)!= PackageManager.PERMISSION_GRANTED) {
                AdManager.setSkipCount(1)
            }
        }
        AppInitializer.getInstance(requireContext())
        val activity = requireActivity()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The result goes to the activity's onRequestPermissionsResult under request code
                // 232. Nothing here waits for it.
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 232)
            }
        }

        shortcutHelper.run {
            // Each shortcut is an Intent to MainActivity carrying its own action string, plus a
            // label and an icon.
            val cameraShortCut = shortcut(
                "camera_translation",  Intent(context, MainActivity::class.java).setAction("com.brinotix.utranslate.camera_translation"),context.getString(2131951655),2131232399,)
            val voiceShortCut = shortcut("voice_translation", Intent(context, MainActivity::class.java).setAction("com.brinotix.utranslate.voice_translation"),context.getString(R.string.menu_voice_translation),R.drawable.shortcut_voice,)
            val conversationShortCut = shortcut(
                "conversation",Intent(context, MainActivity::class.java).setAction("com.brinotix.utranslate.conversation"),context.getString(2131951765),2131232384,)
            val shortCuts = ArrayList<ShortcutInfoCompat>()
            // The camera shortcut is pushed only when App.showAds is true. Voice and conversation
            // are always pushed.
            if (App.showAds) shortCuts.add(cameraShortCut)
            shortCuts.add(voiceShortCut)
            shortCuts.add(conversationShortCut)
            for (shortCut in shortCuts) {
                // pushDynamicShortcut updates any shortcut with the same id, so repeating this on
                // every view creation adds no duplicates.
                ShortcutManagerCompat.pushDynamicShortcut(context, shortCut)
            }
        }

        // Six entries in display order. Each holds a label, an icon, a flag, and an action that
        // takes FragmentNavigator.Extras.
        itemsList = mutableListOf(
            Item(getString(R.string.menu_photo_translation), R.drawable.menu_icon_photo, true, MenuCameraPermissionLambda(this)),
            Item(getString(2131952248), 2131232404, false, MenuVoiceLambda(this)),
            Item(getString(2131951765), 2131232405, false, MenuConversationClick(this)),
            Item(getString(2131951822), 2131232406, true, MenuGalleryClick(this)),
            Item(getString(2131952057), 2131232407, true, MenuCameraClick(this)),
            Item(getString(2131951862), 2131232477, false, MenuLearningClick(this))
        )

        if (!App.showAds){
            // With App.showAds false and a network available, an AdItem is inserted at index 3. It
            // follows the first three entries and pushes the other three to indices 4 to 6, giving
            // seven rows. Offline, no ad row is added.
            if (NetworkUtils.isNetworkAvailable(requireContext()))  itemsList.add(3, AdItem())
        }

        // Three columns; MenuSpanSizeLookup decides how many of them each position spans.
        binding.recyclerView.setLayoutManager(  GridLayoutManager(requireContext(), 3).apply { spanSizeLookup = MenuSpanSizeLookup(this@MenuFragment)}
        )
        binding.recyclerView.setAdapter(MenuAdapter(this))

        // Every lookup here runs against the view passed in, which is the drawer header from the
        // call at the end of onViewCreated. The !! makes a missing id fail at once with a
        // NullPointerException.
        fun setupListeners(view: View) {
            view.findViewById<View>(R.id.imageView22)!!.setOnClickListener(MultiClickListener(3,this))
            view.findViewById<View>(R.id.version)!!.setOnClickListener(BackClickListener(this,2))
            view.findViewById<View>(R.id.imgSettings)!!.setOnClickListener( NavigationClickListener2(3,this))
            view.findViewById<View>(R.id.txtOverlayFunctionName)!!.setOnClickListener(ActionClickListener(5,this))
            view.findViewById<View>(R.id.txtTitleSettings)!!.setOnClickListener(NavigationClickListener(this,4))
            view.findViewById<View>(R.id.imageView51)!!.setOnClickListener(ButtonClickListener(this,4))
            view.findViewById<View>(R.id.txtFunctionName)!!.setOnClickListener(MultiActionClickListener(4,this))

            // Both coroutines use the view lifecycle scope, so they are cancelled when this view
            // is destroyed even if the fragment lives on.
            viewLifecycleOwner.lifecycleScope.launch { MenuVisibilityCoroutine(this@MenuFragment, view)() }
            view.findViewById<View>(R.id.header_scrol_view_6)!!.setOnClickListener(HeaderActionClickListener(3,this))
            view.findViewById<View>(R.id.menu)!!.setOnClickListener( DorbeNoClickListener(this,1,view) )
            viewLifecycleOwner.lifecycleScope.launch { MenuSwitchCoroutine(this@MenuFragment, view)() }
            view.findViewById<View>(R.id.text)!!.setOnClickListener(MultiClickListener(3,this))
            themeSwitch = view.findViewById<SwitchCompat>(R.id.theme)!!
            val functionNameText: TextView = view.findViewById<TextView>(R.id.txtFunctionName21)!!
            val switchShowSysSettings = view.findViewById<SwitchCompat>(R.id.switchFloatService)!!
            switchShowSysSettings.setOnCheckedChangeListener(
                MenuCheckListener(this)
            )

            // Observed with the view lifecycle owner, so updates stop when the view is destroyed
            // and a recreated view registers afresh.
            database.dictionaryDao().createPagingSource().observe(
                viewLifecycleOwner,
                LiveDataObserver(  { value ->
                    var isTranslate = false
                    var isText = false
                    (value as? Settings2)?.let {
                        isTranslate = it.overlay
                        isText = true

                    }

                    isText.let {
                        view.findViewById<TextView>(R.id.txtFunctionName21)!!.text = getString(if (it)  R.string.str_overlay_model_text else R.string.str_overlay_model_camera)
                    }
                    // Uses ?. rather than !!, so a header without btnTranslate is skipped instead
                    // of throwing.
                    view.findViewById<SwitchCompat>(R.id.btnTranslate)?.isChecked = isTranslate
                }))

            val imgPush: ImageView = binding.imgPush
            val listener = ActionsClickListener(this, 3)
            imgPush.setOnClickListener(listener)
            view.findViewById<SwitchCompat>(R.id.show_text)!!.setOnCheckedChangeListener(
                SpeechOverlayToggleListener(this)
            )
            themeSwitch.setOnCheckedChangeListener(
                NightModeToggleListener(this)
            )
            val adapter = appPreferences
            // Without a stored choice, follow the system night mode
            val uiMode = adapter.context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) ?: 0
            // The listener is already attached, so this assignment calls NightModeToggleListener
            // whenever the value differs from the switch's current state. A null configuration
            // yields 0, which never equals UI_MODE_NIGHT_YES, so the default is off.
            themeSwitch.isChecked = adapter.preferences.getBoolean("KEY_IS_NIGHT_MODE", uiMode == Configuration.UI_MODE_NIGHT_YES)

            // Only a MainActivity host can play the intro. Any other host goes straight to the
            // resting layout.
            if (this.requireActivity() is MainActivity   ) {
                // Intro path: animate from constraint_2 to constraint_3 with MenuMotionListener
                // attached. The flag is then cleared so later view creations skip the intro, and
                // every defined transition is disabled.
                if((this.requireActivity() as MainActivity).playIntroAnimation){
                    binding.motionLayout.setTransition(R.id.constraint_2, R.id.constraint_3)
                    binding.motionLayout.transitionToEnd()
                    val t =  MenuMotionListener(this)
                    binding.motionLayout.setTransitionListener(t)
                    (this.requireActivity() as MainActivity).playIntroAnimation = false
                    for (transition in  binding.motionLayout.definedTransitions) {
                        transition.isEnabled = false
                    }
                }
                else{
                    // Resting path: with transitions disabled, a transition from constraint_3 to
                    // itself makes any restored progress show constraint_3. For example, a saved
                    // 0.4 still shows that layout.
                    for (transition in  binding.motionLayout.definedTransitions) {
                        transition.isEnabled = false
                    }
                    binding.motionLayout.setTransition(R.id.constraint_3, R.id.constraint_3)
                    binding.motionLayout.setProgress(this.scrollProgress)
                }
            }
            else{
                // Same resting setup as above, for hosts other than MainActivity.
                for (transition in  binding.motionLayout.definedTransitions) {
                    transition.isEnabled = false
                }
                binding.motionLayout.setTransition(R.id.constraint_3, R.id.constraint_3)
                binding.motionLayout.setProgress(this.scrollProgress)
            }

            binding.imgMenu.setOnClickListener(ResultHandlerClick(this,1))
            binding.premiumButton.setOnClickListener(IndexedClickListener(this,3))

        }
        // Every listener and observer above is bound to the drawer's first header view, not to the
        // fragment root.
        setupListeners(binding.navigationView.getHeaderView(0))
    }
    /**
     * Holder for regular menu entries. Its views are looked up once at construction, and a layout
     * missing any of these ids throws.
     */
    inner class MenuItemViewHolder(view: View) : BaseViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.imageView2)!!
        val arrow: ImageView = view.findViewById<ImageView>(R.id.icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.textView)!!
        val container: View = view.findViewById<View>(R.id.icon_component)!!
        /**
         * Null until a coroutine job is assigned to this holder.
         */
        var job: Job? = null
    }

   /**
    * Common supertype of both holder kinds.
    */
   open inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Requests a native ad into nateAdHolder as soon as the holder is created. The callback sizes
     * the container according to whether an ad arrived.
     */
    inner class AdViewHolder(view: View) : BaseViewHolder(view) {
        private val nateAdHolder: FrameLayout = view.findViewById<FrameLayout>(R.id.nateAdHolder)!!

        init {
            val requireActivity=requireActivity()
            AdManager.showNativeAd(
            requireActivity, nateAdHolder,
                {
                    // Ad shown: full width, wrap-content height, and 8dp side margins (16px at
                    // density 2.0).
                    if (it) {
                        val layoutParams = nateAdHolder.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(toPx(8), toPx(0), toPx(8), toPx(0))
                        nateAdHolder.layoutParams = layoutParams

                        nateAdHolder.visibility = View.VISIBLE
                    } else {
                        // No ad: zero height, no margins and GONE, so the row takes no space in
                        // the grid.
                        val layoutParams = nateAdHolder.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = toPx(0)

                        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
                        nateAdHolder.layoutParams = layoutParams
                        nateAdHolder.visibility = View.GONE
                    }
                })
        }
    }
    /**
     * Entry that stands for the ad row. As a data class, two AdItems with the same flag are equal.
     */
    data class AdItem(val small: Boolean = false):MenuItem()
    /**
     * Reads settings on the IO dispatcher, falling back to a default Settings2 when none is
     * stored. Null flips the stored flag (stored false becomes true), while true or false sets it.
     * The record is saved before acting. If the overlay is on, PreloadSettingsCoroutine is
     * launched on the lifecycle scope, leaving the IO context; if off, TranslateService is stopped
     * via requireActivity, which throws if the fragment is detached.
     */
    suspend fun updateSettingsOverlay(shouldShow: Boolean?) {
        withContext(Dispatchers.IO) {
            val settings = database.dictionaryDao().getSettings() ?: Settings2()
            settings.overlay = shouldShow ?: !settings.overlay
            database.dictionaryDao().insertSettings(settings)
            if (settings.overlay) {
                lifecycleScope.launch { PreloadSettingsCoroutine(this@MenuFragment).run() }
            } else  TranslateService.stopService(requireActivity())
        }
    }
    /**
     * Runs on each global layout pass of the menu's view tree (MenuLayoutListener): the overlay
     * icon follows whether the floating window service runs.
     */
    fun refreshLayout() {
        // Returns without touching binding when the fragment is not attached and context is null.
        val context = context ?: return
        binding.overlayIcon.setImageResource(if (TranslateService.isServiceRunning(context)) R.drawable.ic_tr else R.drawable.ic_r)
    }
    /**
     * Base type of list entries: Item for actions, AdItem for the ad row.
     */
    open class MenuItem

    /**
     * Truncates toward zero: 8dp at density 1.5 gives 12px, and 1dp at 0.75 gives 0.
     */
    private fun toPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
    data class Item( val text: String,  val res: Int,  val ad: Boolean, val navigateAction: (FragmentNavigator.Extras) -> Unit ):MenuItem()
}
