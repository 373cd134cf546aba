package ads.mediation;

/**
 * Consent states that ConsentManager publishes. CAN_REQUEST_AD, SHOW_CONTENT_SUCCESSFULLY and
 * SHOW_CONTENT_ERROR (ordinals 1, 5, 6) are settled: AdManager.runIfConsented runs its action at
 * once in them.
 */
public enum ConsentStatus {
    GET_CONSENT_INFO_START,
    CAN_REQUEST_AD,
    GET_CONSENT_INFO_SUCCESS,
    GET_CONSENT_INFO_ERROR,
    SHOW_CONTENT_START,
    SHOW_CONTENT_SUCCESSFULLY,
    SHOW_CONTENT_ERROR
}
