/*
 * Turns an ApiResponse into the AdConfig's list of ad units and its static flags, then tells the
 * ApiClient's listener. Each response item is matched by key against the units already stored.
 * Matched items, or all items when nothing is stored, become new AdUnitModel objects that carry
 * over the stored catch strategy, priority and local gms ids. The new list replaces the old one,
 * so stored units absent from the response are dropped. On success and on failure the listener is
 * notified and then cleared.
 */
package app.api;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdGmsList;
import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;
import ads.mediation.CatchStrategy;
import app.logging.AdActionLogger;
import app.model.ApiItem;
import app.model.ApiResponse;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResponseCallback implements Callback<ApiResponse> {
    public final ApiClient client;

    public ApiResponseCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        AdActionLogger.logSimpleAction("Api:", "onResponse " + response.body());
        Object body = response.body();
        if (body != null) {
            ApiResponse apiResponse = (ApiResponse) body;
            ApiClient client = this.client;
            AdConfig appData = client.appData;
            Intrinsics.checkNotNullParameter(appData, "appData");

            ArrayList<AdUnitModel> result = new ArrayList<>();
            List<ApiItem> items = apiResponse.getItems();
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                ApiItem item = (ApiItem) iterator.next();

                // Linear search for the first stored unit whose key equals the item's key;
                // areEqual treats two nulls as equal.
                Iterator unitIterator = appData.units.iterator();
                Object found = null;

                while (true) {
                    if (!unitIterator.hasNext()) {
                        break;
                    }
                    Object obj = unitIterator.next();
                    if (Intrinsics.areEqual(((AdUnitModel) obj).key, item.getKey())) {
                        found = obj;
                        break;
                    }
                }
                // existing is null when no key matched; for stored units [A, B] and items [A, C],
                // A matches, C is skipped, and B vanishes because the rebuilt list replaces the
                // stored one.
                AdUnitModel existing = (AdUnitModel) found;

                // item really was found OR local storage of keys is empty
                AdUnitModel unit = null;
                if (existing != null || appData.units.isEmpty()) {
                    LinkedHashMap<String, AdUnitType> typesByName = AdUnitType.byName;
                    String typeName = item.getType();
                    // A type name not found in byName falls back to NATIVE.
                    AdUnitType adUnitType = typesByName.get(typeName);
                    if (adUnitType == null) {
                        adUnitType = AdUnitType.NATIVE;
                    }

                    List<String> gmsIds = item.getIds();
                    Integer prior = item.getPriority();
                    Boolean enabled = item.getEnabled();
                    String key = item.getKey();
                    if (key == null) key = "";

                    // Catch strategy and priority come from the stored unit, not the response; new
                    // units get FULL and 2, and a stored priority of 0 is also replaced by 2.
                    CatchStrategy catchStrategy = CatchStrategy.FULL;
                    if (existing != null && existing.catchStrategy != null) {
                        catchStrategy = existing.catchStrategy;
                    }
                    Boolean startWithAds = item.getStartActionWithAds();
                    // A missing flag counts as true.
                    boolean startActionWithAds = startWithAds != null ? startWithAds.booleanValue() : true;

                    int priority = 2;
                    if (existing != null && existing.priority != 0) {
                        priority = existing.priority;
                    }

                    // The stored unit's gms entries supply local ids in their stored order; with
                    // no stored unit or list, null is passed to the factory.
                    AdGmsList gmsList = null;
                    Object localGmsIds = null;
                    AdGmsList adGmsList = (AdGmsList)
                            (existing != null ? existing.gmsList : gmsList);
                    if (adGmsList != null) {
                        localGmsIds = new ArrayList();
                        Iterator<AdGms> gmsIterator = adGmsList.items.iterator();

                        while (gmsIterator.hasNext()) {
                            AdGms gmsModel = gmsIterator.next();
                            ((ArrayList) localGmsIds).add(gmsModel.gmsIdLocal);
                        }
                    }
                    AdGmsList converters = AdGmsList.Factory.create(
                            gmsIds,
                            (ArrayList) localGmsIds,
                            adUnitType,
                            key,
                            priority
                    );

                    // A unit is built only when the response gives at least one id, a priority and
                    // an enabled flag; otherwise it stays null and the item is skipped. The
                    // response priority (prior) and the carried-over priority are separate
                    // constructor arguments.
                    AdUnitModel adUnitData = !gmsIds.isEmpty() && prior != null && enabled != null ?
                            new AdUnitModel(adUnitType, converters, key, prior, enabled, catchStrategy, priority, startActionWithAds) :
                            unit;
                    unit = adUnitData;
                }
                if (unit != null) {
                    result.add(unit);
                }
            }


            // Replaces the list rather than merging, so stored units not in the response are lost.
            appData.units = result;

            boolean testMode = AdConfig.testMode;

            Boolean debugMode = apiResponse.getDebugMode();
            // Missing debug and ads-enabled flags default to false, and a missing timeout to 5000
            // ms; these are static fields, so they apply to every AdConfig.
            AdConfig.debugMode = debugMode != null ? debugMode.booleanValue() : false;

            Boolean adsEnabled = apiResponse.getAdsEnabled();
            AdConfig.adsEnabled = adsEnabled != null ? adsEnabled.booleanValue() : false;

            Long timeoutMs = apiResponse.getTimeoutMs();
            AdConfig.timeoutMs = timeoutMs != null ? timeoutMs.longValue() : 5000L;

            List<AdUnitModel> unitList = appData.units;
            Iterator<AdUnitModel> logIterator = unitList.iterator();

            while (logIterator.hasNext()) {
                AdActionLogger.logSimpleAction("Api:", "converterApiModel " + logIterator.next());
            }


            // The scope is cancelled before notifying, so coroutines launched in it afterwards,
            // including from onSuccess, are cancelled at once.
            kotlinx.coroutines.CoroutineScopeKt.cancel(client.scope, null);
            ApiClient.ApiListener listener = client.listener;
            if (listener != null) {
                listener.onSuccess(appData);
            }
            // Clearing the listener means a later callback notifies nobody until a new listener is
            // set.
            client.listener = null;
        } else {
            Throwable e = new Throwable("body of response is null");
            this.onFailure(call, e);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        AdActionLogger.logSimpleAction("Api:", "onFailure " + t.getMessage());
        ApiClient client = this.client;
        ApiClient.ApiListener listener = client.listener;
        if (listener != null) {
            listener.onError(String.valueOf(t.getMessage()));
        }
        // Clearing here too means only the first outcome reaches a given listener.
        client.listener = null;
    }
}
