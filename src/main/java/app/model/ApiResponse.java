package app.model;

import java.util.List;

/** The ad config the server returns for an app. */
public final class ApiResponse {
    private List<ApiItem> items;
    private Boolean debugMode;
    private Boolean adsEnabled;
    private Long timeoutMs;

    public List<ApiItem> getItems() { return items; }
    public Boolean getDebugMode() { return debugMode; }
    public Boolean getAdsEnabled() { return adsEnabled; }
    public Long getTimeoutMs() { return timeoutMs; }
}
