/*
 * Ignores the checked value and posts MenuRunnable(1) to the drawer layout, so it runs after the
 * current UI event.
 */
package com.brinotix.utranslate.ui.fragments

import tasks.MenuRunnable

class OverlayToggleHandler(private val fragment: MenuFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        fragment.binding.drawerLayout.post(
           MenuRunnable(1,fragment))
    }
}
