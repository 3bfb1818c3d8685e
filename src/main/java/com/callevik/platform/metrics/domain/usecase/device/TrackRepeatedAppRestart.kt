/*
 * Contract for recording a cold start at the given time.
 */
package com.callevik.platform.metrics.domain.usecase.device

interface TrackRepeatedAppRestart {
    suspend operator fun invoke(now: Long)
}
