/*
 * Emits Unit once after initialDelay, then after every period, for as long as the collector stays
 * active.
 */
package com.callevik.platform.engagement.data.utils

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlin.time.Duration

fun tickerFlow(period: Duration, initialDelay: Duration): Flow<Unit> = flow {
    delay(initialDelay)
    while (currentCoroutineContext().isActive) {
        // emit suspends until the collector is done, so the collector's work lengthens each gap.
        emit(Unit)
        delay(period)
    }
}
