package settings

/**
 * A screen that handles back itself. MainActivity asks the shown fragment first: true lets the
 * default back handling go ahead, false means the fragment consumed it.
 */
interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
