/*
 * Turns a nullable Prem stream into a non-null one, putting a default Prem in place of null and
 * clearing prIdNeeded while offline.
 */
package com.brinotix.ads

import com.brinotix.database.Prem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdEventPremFlow(private val flow: Flow<Prem?>, private val adHelper: AdHelperImpl): Flow<Prem> {
    override suspend fun collect(collector: FlowCollector<Prem>) {
        flow.collect {
            val prem = it?: Prem()
            // Online status is checked again for every emission, so prIdNeeded stays false for as
            // long as the helper is offline.
            prem.prIdNeeded = prem.prIdNeeded && adHelper.isOnline()
            collector.emit(prem)
        }
    }
}
