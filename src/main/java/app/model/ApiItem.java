/*
 * Holds one ad placement's fields as parsed from the server, with getters only; every field is a
 * boxed type, so any field that is never set stays null.
 */
package app.model;

import java.util.List;

/** One placement of the server's ad config. */
public final class ApiItem {
    private String key;
    private String type;
    private List<String> ids;
    private Integer priority;
    private Boolean enabled;
    private Boolean startActionWithAds;

    public String getKey() { return key; }
    public String getType() { return type; }
    public List<String> getIds() { return ids; }
    public Integer getPriority() { return priority; }
    public Boolean getEnabled() { return enabled; }
    public Boolean getStartActionWithAds() { return startActionWithAds; }
}
