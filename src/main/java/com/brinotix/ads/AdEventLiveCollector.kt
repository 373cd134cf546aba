/*
 * Sets the helper's live data to true only when the emitted Prem has prIdNeeded set and the helper
 * reports being online.
 */
package com.brinotix.ads

import com.brinotix.database.Prem

import kotlinx.coroutines.flow.FlowCollector

class AdEventLiveCollector(private val adHelper: AdHelperImpl): FlowCollector<Prem>{
    override suspend fun emit(value: Prem) {
        adHelper._adEventLiveData.value = value.prIdNeeded && adHelper.isOnline()
    }
}
