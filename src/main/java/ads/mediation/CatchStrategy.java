package ads.mediation;

/**
 * How a unit is preloaded: NONE stops collecting a unit's entries once one is matched; FULL keeps
 * collecting them.
 */
public enum CatchStrategy {
    NONE,
    FULL
}
