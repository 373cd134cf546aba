package app.menu

/**
 * What a tap on the offline flag leads to: the mode flips for a paid user, the others get the
 * paywall (ShowPremDialog) or the go-pro offer (ShowGoProDialog).
 */
sealed class OfflineState {
    data class OfflineModeState(val offlineMode: Boolean) : OfflineState()
    object ShowPremDialog : OfflineState()
    object ShowGoProDialog : OfflineState()
}
