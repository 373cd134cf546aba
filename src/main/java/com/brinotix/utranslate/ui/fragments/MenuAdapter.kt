/*
 * Shows the menu fragment's item list in a RecyclerView, reading items from the fragment on every
 * call instead of keeping a copy. Layout resource IDs double as view types, so onCreateViewHolder
 * inflates the ID that getItemViewType returned and builds the matching holder. Binding a menu
 * item starts a collector on the fragment's view lifecycle that watches the purchase table to
 * toggle the arrow, and attaches a debounced click handler.
 */
package com.brinotix.utranslate.ui.fragments

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.database.Prem
import app.ext.debounce
import com.brinotix.utranslate.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MenuAdapter(private val fragment: MenuFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val adItemViewType = R.layout.item_menu_ad
    private val itemViewType = R.layout.item_menu

    override fun getItemCount(): Int = fragment.itemsList.size

    override fun getItemViewType(position: Int): Int {
        return if (fragment.itemsList[position] is MenuFragment.AdItem) {
            adItemViewType
        } else {
            itemViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MenuFragment.BaseViewHolder
        when(viewHolder) {
            is MenuFragment.MenuItemViewHolder -> {
                val item = fragment.itemsList[position] as MenuFragment.Item
                with(viewHolder) {
                    // A recycled holder may still carry the collector from its previous item;
                    // cancelling it stops that item's values from driving this arrow.
                    job?.cancel()
                    job = fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.database.purchaseDao().observe().flowOn(Dispatchers.IO).collect {
                            // A missing purchase row counts as a default Prem(); the arrow shows
                            // only when prIdNeeded and the item's ad flag are both true, so true
                            // and false hides it.
                            val prem = it ?: Prem()
                            arrow.isInvisible = !(prem.prIdNeeded && item.ad)
                        }
                    }
                    // Initial arrow state until the flow's first emission overwrites it: visible
                    // only at positions 1 and 5.
                    arrow.isInvisible = position != 1 && position != 5
                    title.text = item.text
                    icon.setImageResource(item.res)
                    // Gives each row its own transition name, such as "item3" at position 3.
                    container.transitionName="item$position"
                    container.debounce(1000L) {
                        MenuItemClickHandler(this, position, item).invoke(it)
                    }
                }
            }
            is MenuFragment.AdViewHolder -> {
                val item = fragment.itemsList[position] as MenuFragment.AdItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = fragment.layoutInflater.inflate(viewType, parent, false)
        return if (viewType == adItemViewType) {
            fragment.AdViewHolder(view)
        } else {
            fragment.MenuItemViewHolder(view)
        }
    }
}
