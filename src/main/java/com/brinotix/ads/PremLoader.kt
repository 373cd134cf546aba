package com.brinotix.ads

import com.brinotix.database.Prem

/**
 * Returns the stored Prem, or a new default Prem if none is stored.
 */
suspend fun AdHelperImpl.loadPrem() = database.premDao().getPrem() ?: Prem()
