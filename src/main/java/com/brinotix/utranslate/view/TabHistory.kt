/*
 * A two-tab header view that inflates the tab_history layout into itself and keeps both tab
 * TextViews in a binding. It shows which tab is selected by swapping background and typeface
 * between them. The public setSelected(position) moves the selected style, and clicks on each tab
 * go to a listener object built with this view.
 */
package com.brinotix.utranslate.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import bindings.TabHistoryBinding
import com.brinotix.utranslate.R
import app.ui.listeners.TabClickListener
import app.floating.ui.NavigationClickListener2

class TabHistory(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    @JvmField
    var viewPager: ViewPager2? = null

    private val binding: TabHistoryBinding

    /**
     * The value may be null, and assigning null to background removes the tab's background.
     */
    private val selectedBackground: Drawable?

    private val unselectedBackground: Drawable?

    private val selectedTextColor: Int

    /**
     * Both colors come from the same resource, so the text color looks the same in both states and
     * only the background and typeface differ.
     */
    private val unselectedTextColor: Int

    private val unselectedTypeface: Typeface

    private val selectedTypeface: Typeface

    init {
        selectedBackground =
            ContextCompat.getDrawable(context, R.drawable.tab_selected)
        unselectedBackground =
            ContextCompat.getDrawable(context, R.drawable.tab_unselected)
        selectedTextColor = ContextCompat.getColor(context, R.color.White)
        unselectedTextColor = ContextCompat.getColor(context, R.color.White)
        // createFromAsset throws if the font file is missing from assets, which fails construction
        // of the view.
        selectedTypeface = Typeface.createFromAsset(context.assets, "fonts/poppins_bold.ttf")
        unselectedTypeface = Typeface.createFromAsset(context.assets, "fonts/pop_500.ttf")
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // The layout is inflated without a parent and then added by hand below, where -1 by -1
        // means MATCH_PARENT in both directions.
        val view: View = inflater.inflate(R.layout.tab_history, null, false)
        val tabFirst: TextView? = ViewBindings.findChildViewById(view, R.id.tab_first)
        val tabSecond: TextView? = ViewBindings.findChildViewById(view, R.id.tab_second)
        // A missing tab ID stops construction with a NullPointerException that carries the missing
        // resource name.
        if (tabFirst == null) {
            val missingId: String = view.resources.getResourceName(R.id.tab_first)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else if (tabSecond == null) {
            val missingId2: String = view.resources.getResourceName(R.id.tab_second)
            throw NullPointerException("Missing required view with ID: ".plus(missingId2))
        } else {
            // This cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            val layout = view as ConstraintLayout
            binding = TabHistoryBinding(layout, tabFirst, tabSecond)
            addView(layout, ConstraintLayout.LayoutParams(-1, -1))
            // This must run after binding is assigned, because setSelected(Int) reads both tabs
            // from it. It starts with the first tab selected.
            setSelected(TAB_FIRST)
            tabFirst.setOnClickListener(NavigationClickListener2(6, this))
            tabSecond.setOnClickListener(TabClickListener(3, this))
        }
    }

    /**
     * This private overload takes a TextView, while the public one takes an Int, and Kotlin picks
     * between them by argument type.
     */
    private fun setSelected(textView: TextView) {
        textView.background = selectedBackground
        textView.setTextColor(selectedTextColor)
        textView.typeface = selectedTypeface
    }

    private fun setUnSelected(textView: TextView) {


        textView.background = unselectedBackground

        textView.setTextColor(unselectedTextColor)

        textView.typeface = unselectedTypeface
    }


    /**
     * Position 0 selects the first tab and 1 selects the second. Any other value changes nothing,
     * so setSelected(2) leaves the previous styling in place.
     */
    fun setSelected(position: Int) {
        if (position != TAB_FIRST) {
            // Second tab
            if (position == 1) {
                // Selected tab
                val selectedTab: TextView = binding.tabSecond
                setSelected(selectedTab)
                // Unselected tab
                val firstTab: TextView = binding.tabFirst
                setUnSelected(firstTab)
            }
        } else {
            // First tab
            // Selected tab
            val selectedTab: TextView = binding.tabFirst
            setSelected(selectedTab)
            // Unselected tab
            val secondTab: TextView = binding.tabSecond
            setUnSelected(secondTab)
        }
    }

    companion object {
        const val TAB_FIRST: Int = 0

    }
}
