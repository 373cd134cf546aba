/*
 * Replaces each null in the upstream Prem stream with a default Prem, so collectors never receive
 * null.
 */
package com.brinotix.ads

import app.database.Prem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremDefaultFlow(private val flow: Flow<Prem?>):Flow<Prem> {
    override suspend fun collect(collector: FlowCollector<Prem>) {
        flow.collect{ collector.emit(it?: Prem())}
    }
}
