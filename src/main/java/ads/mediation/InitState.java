package ads.mediation;

/** State of the ads start-up that AdManager.initState publishes. */
public enum InitState {
    NOT_START,
    PROGRESS,
    DONE,
    EXCEPTION
}
