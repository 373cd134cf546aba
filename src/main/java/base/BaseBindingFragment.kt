package base

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ads2.AdManager
import app.premium.PremDialog
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import app.premium.PremiumOption
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The learning screens' base: a fragment of one layout with the shared premium icon, banner slot
 * and paywall.
 */
open class BaseBindingFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    fun translate(@StringRes resId: Int): String = getString(resId)

    /** Shows the premium state on the layout's premiumButton: paid (App.showAds) or not. */
    open fun initViews() {
        view?.findViewById<ImageView>(R.id.premiumButton)
            ?.setImageResource(if (App.showAds) R.drawable.ic_46 else R.drawable.ic_43)
    }

    fun setupBaseUi() = initViews()

    fun prepareView() = initViews()

    /** Fills the layout's bannerHolder with a banner for an unpaid user. */
    fun showBannerOrNothing() {
        val holder = view?.findViewById<FrameLayout>(R.id.bannerHolder) ?: return
        if (!App.showAds) {
            AdManager.INSTANCE.loadBanner(requireActivity(), holder, "Translator2_banner_1682060356798")
        }
    }

    /** The learning paywall, for an unpaid user only. */
    fun openPremium() {
        if (!App.showAds) {
            PremDialog.Companion.showPrem(requireActivity() as AppCompatActivity, PremiumOption.LEARNING)
        }
    }
}

/** A binding made by [bind] from the fragment's view, made again when the view is new. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T) = object : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        return binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
    }
}
