/*
 * Builds a selectable paywall option card. The constructor inflates a layout by numeric ID, checks
 * that six child views exist, wraps them in a PaywallOptionBinding and attaches its root. It then
 * reads styled XML attributes to fill the title, subtitle, price and badge texts along with their
 * colors, fonts and sizes. Private properties pass each value straight to the matching child
 * TextView, so most getters read the view rather than stored state. The checked flag swaps the
 * icon image and the root background between two pairs of resources loaded from XML. Public
 * setters let callers change texts, the days-free label and dp-based margins after construction.
 */
package com.brinotix.utranslate.ui.view

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.use
import androidx.core.view.isVisible
import app.binding.PaywallOptionBinding
import app.ext.TextViewStyler
import androidx.viewbinding.ViewBindings
import com.brinotix.utranslate.R

class PaywallPaymentOption(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * Defers reading inflatedBinding until first use, so every access through binding must come
     * after the init block assigns it; addView is that first access.
     */
    private val bindingLazy = lazy { inflatedBinding }

    private val binding get() = bindingLazy.value

    /**
     * The initializer writes the backing field directly, so no view is touched before inflation;
     * later assignments also push the text into the title view.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    private val inflatedBinding: PaywallOptionBinding

    /**
     * Holds resource IDs loaded from XML, where zero means none was given; the checked setter then
     * leaves the current image or background as it is.
     */
    private var checkedIconRes = 0

    private var uncheckedIconRes = 0

    private var selectedBackgroundRes = 0

    private var unselectedBackgroundRes = 0

    var checked: Boolean = false
        set(value) {
            field = value
            // Example: checked set to true while checkedIconRes is 0 keeps whatever image was
            // shown before rather than clearing it.
            val iconRes = if (field) checkedIconRes else uncheckedIconRes
            if (iconRes != 0) {
                binding.backgroundImageView.setImageResource(iconRes)
            }
            val backgroundRes = if (field) selectedBackgroundRes else unselectedBackgroundRes
            if (backgroundRes != 0) {
                binding.root.setBackgroundResource(backgroundRes)
            }
        }

    init {
        // Inflates the layout and binds its required child views.
        inflatedBinding = run {
            // Passing false inflates the layout without attaching it, so the root is added exactly
            // once, by addView below.
            val view = LayoutInflater.from(context).inflate(2131558584, this, false)
            // id always holds the last ID looked up, so when a lookup returns null the thrown
            // message names that exact missing view.
            var id = 2131362004
            val backgroundImageView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (backgroundImageView != null) {
                id = 2131362706
                val tvBadge = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvBadge != null) {
                    id = 2131362707
                    val tvDaysFree = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvDaysFree != null) {
                        id = 2131362712
                        val tvPrice = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvPrice != null) {
                            id = 2131362713
                            val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvSubtitle != null) {
                                id = 2131362716
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvTitle != null) {
                                    // Reached only when all six lookups succeed; the cast requires
                                    // the inflated root to be a LinearLayout.
                                    return@run PaywallOptionBinding(
                                        view as LinearLayout,
                                        backgroundImageView,
                                        tvBadge,
                                        tvDaysFree,
                                        tvPrice,
                                        tvSubtitle,
                                        tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        addView(binding.root)

        // Indices into the PaywallPaymentOption styleable attributes.
        context.obtainStyledAttributes(attrs, R.styleable.PaywallPaymentOption).use {
            // Each attribute is applied through a property setter that already needs binding, so
            // this block must stay after addView.
            unselectedBackgroundRes = it.getResourceId(
                0,
                0
            )
            selectedBackgroundRes = it.getResourceId(14, 0)

            // A missing string attribute becomes empty text rather than null.
            title = it.getString(20) ?: ""
            titleTextColor = it.getResourceId(21, android.R.color.black)
            titleTextFont = it.getResourceId(22, 0)
            // getDimension returns pixels and the setter uses COMPLEX_UNIT_PX, so the 14f default
            // means 14 raw pixels, not sp.
            titleTextSize = it.getDimension(23, 14f)

            subtitle = it.getString(15) ?: ""
            subtitleTextColor =
                it.getResourceId(16, android.R.color.black)
            subtitleTextFont = it.getResourceId(17, 0)
            subtitleTextSize = it.getDimension(19, 12f)
            subtitleTextVisible = it.getBoolean(18, true)

            // The days-free label stays hidden unless the attribute is true.
            daysFreeVisible = it.getBoolean(8, false)

            price = it.getString(10) ?: ""
            priceTextColor = it.getResourceId(11, android.R.color.black)
            priceTextFont = it.getResourceId(12, 0)
            priceTextSize = it.getDimension(13, 14f)

            // An empty or missing badge string hides the badge view through the badgeText setter.
            badgeText = it.getString(2) ?: ""
            badgeTextColor = it.getResourceId(3, android.R.color.black)
            badgeTextFont = it.getResourceId(4, 0)
            badgeTextSize = it.getDimension(6, 12f)
            badgeBackground = it.getResourceId(1, 0)
            badgeTextAllCaps = it.getBoolean(5, false)

            uncheckedIconRes = it.getResourceId(24, 0)
            checkedIconRes = it.getResourceId(7, 0)

            // Assigned last so its setter sees the icon and background IDs read just above; moving
            // it earlier would find zeros and skip both updates.
            checked = it.getBoolean(9, false)
        }
    }

    private var badgeText: String
        get() = binding.tvBadge.text.toString()
        set(value) {
            binding.tvBadge.text = value
            // Visibility follows the text: empty text hides the badge and any other text shows it.
            binding.tvBadge.isVisible = value.isNotEmpty()
        }

    private var price: String
        get() = binding.tvPrice.text.toString()
        set(value) {
            binding.tvPrice.text = value
        }

    private var subtitle: String
        get() = binding.tvSubtitle.text.toString()
        set(value) {
            binding.tvSubtitle.text = value
        }

    /**
     * The setter takes a color resource ID, but the getter returns the resolved color int from the
     * view, so reading a value and writing it back does not round-trip.
     */
    private var titleTextColor: Int
        get() = binding.tvTitle.currentTextColor
        set(value) {
            TextViewStyler.setTextColorRes(binding.tvTitle, value)
        }

    private var subtitleTextColor: Int
        get() = binding.tvSubtitle.currentTextColor
        set(value) {
            TextViewStyler.setTextColorRes(binding.tvSubtitle, value)
        }

    private var priceTextColor: Int
        get() = binding.tvPrice.currentTextColor
        set(value) {
            TextViewStyler.setTextColorRes(binding.tvPrice, value)
        }

    private var badgeTextColor: Int
        get() = binding.tvBadge.currentTextColor
        set(value) {
            TextViewStyler.setTextColorRes(binding.tvBadge, value)
        }

    /**
     * The getter always reports 0. A value of 0 from XML means no font was given, so the view
     * keeps its current typeface.
     */
    private var titleTextFont: Int
        get() = 0
        set(value) {
            if (value == 0) return
            TextViewStyler.setFontRes(binding.tvTitle, value)
        }

    private var subtitleTextFont: Int
        get() = 0
        set(value) {
            if (value == 0) return
            TextViewStyler.setFontRes(binding.tvSubtitle, value)
        }

    private var priceTextFont: Int
        get() = 0
        set(value) {
            if (value == 0) return
            TextViewStyler.setFontRes(binding.tvPrice, value)
        }

    private var badgeTextFont: Int
        get() = 0
        set(value) {
            if (value == 0) return
            TextViewStyler.setFontRes(binding.tvBadge, value)
        }

    /**
     * The getter always reports 0f; the value set is taken as pixels.
     */
    private var titleTextSize: Float
        get() = 0f
        set(value) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    private var subtitleTextSize: Float
        get() = 0f
        set(value) {
            binding.tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    private var priceTextSize: Float
        get() = 0f
        set(value) {
            binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    private var badgeTextSize: Float
        get() = 0f
        set(value) {
            binding.tvBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    private var subtitleTextVisible: Boolean
        get() = binding.tvSubtitle.isVisible
        set(value) {
            binding.tvSubtitle.isVisible = value
        }

    private var badgeBackground: Int
        get() = 0
        set(value) {
            // Zero skips the call and leaves the badge's layout-defined background.
            if (value != 0) binding.tvBadge.setBackgroundResource(value)
        }

    /**
     * Public, so callers can show or hide the days-free label after construction.
     */
    var daysFreeVisible: Boolean
        get() = binding.tvDaysFree.isVisible
        set(value) {
            binding.tvDaysFree.isVisible = value
        }

    private var badgeTextAllCaps: Boolean
        get() = binding.tvBadge.isAllCaps
        set(value) {
            binding.tvBadge.isAllCaps = value
        }

    /**
     * Converts dp to pixels with the display density and truncates: 10dp at density 2.625 gives
     * 26.25, stored as 26. Nothing happens if the title's params are not MarginLayoutParams.
     */
    fun setTitleMarginTop(marginTopInDp: Int) {
        val scale = context.resources.displayMetrics.density
        val marginTopInPx = (marginTopInDp * scale).toInt()
        val layoutParams = binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            layoutParams.topMargin = marginTopInPx
            // Assigning the params back makes the view request a new layout that uses the changed
            // margin.
            binding.tvTitle.layoutParams = layoutParams
        }
    }

    fun setTitleMarginBottom(marginBottomInDp: Int) {
        val scale = context.resources.displayMetrics.density
        val marginBottomInPx = (marginBottomInDp * scale).toInt()
        val layoutParams = binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            layoutParams.bottomMargin = marginBottomInPx
            binding.tvTitle.layoutParams = layoutParams
        }
    }

    /**
     * Uses the same conversion and truncation as the title margins, applied to the price view.
     */
    fun setPriceTextMarginTop(marginTopInDp: Int) {
        val scale = context.resources.displayMetrics.density
        val marginTopInPx = (marginTopInDp * scale).toInt()
        val layoutParams = binding.tvPrice.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            layoutParams.topMargin = marginTopInPx
            binding.tvPrice.layoutParams = layoutParams
        }
    }

    fun setPriceTextMarginBottom(marginBottomInDp: Int) {
        val scale = context.resources.displayMetrics.density
        val marginBottomInPx = (marginBottomInDp * scale).toInt()
        val layoutParams = binding.tvPrice.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            layoutParams.bottomMargin = marginBottomInPx
            binding.tvPrice.layoutParams = layoutParams
        }
    }

    /**
     * Uses the same conversion, applied to the image that shows the checked or unchecked icon.
     */
    fun setCheckBoxImageMarginTop(marginTopInDp: Int) {
        val scale = context.resources.displayMetrics.density
        val marginTopInPx = (marginTopInDp * scale).toInt()
        val layoutParams = binding.backgroundImageView.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            layoutParams.topMargin = marginTopInPx
            binding.backgroundImageView.layoutParams = layoutParams
        }
    }

    fun setCheckBoxImageMarginBottom(marginBottomInDp: Int) {
        val scale = context.resources.displayMetrics.density
        val marginBottomInPx = (marginBottomInDp * scale).toInt()
        val layoutParams = binding.backgroundImageView.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            layoutParams.bottomMargin = marginBottomInPx
            binding.backgroundImageView.layoutParams = layoutParams
        }
    }

    /**
     * The plain-string overloads go through the private properties, while the Spanned overloads
     * below set the view text directly so span styling is kept.
     */
    fun setPriceText(text: String) {
        price = text
    }

    fun setSubtitleText(text: String) {
        subtitle = text
    }

    fun setPriceText(text: Spanned) {
        binding.tvPrice.text = text
    }

    fun setSubtitleText(text: Spanned) {
        binding.tvSubtitle.text = text
    }
}
