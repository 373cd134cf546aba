package paywall

/**
 * What happened on the paywall: it was shown, or its buy button was pressed.
 */
enum class PaywallEvent { OPEN, BUY }
