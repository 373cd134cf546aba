package ads.banner;

/** Edge a collapsible banner is anchored to. */
public enum BannerDirection {
    BOTTOM,
    TOP
}
