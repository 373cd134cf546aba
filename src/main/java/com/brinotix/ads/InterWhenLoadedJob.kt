/*
 * Waits six seconds, then clears the show flag and runs the optional action.
 */
package com.brinotix.ads

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

private suspend fun interWhenLoadedJob(show: Ref.BooleanRef, action: (() -> Unit)?) {
    delay(6000)
    show.element = false
    action?.invoke()
}
