package com.callevik.platform.agesignals.data

import com.google.android.play.agesignals.AgeSignalsResult

/**
 * Asks Google Play for the current user's age signals; fails with Play's AgeSignalsException.
 */
interface AgeSignalsClient {
    suspend fun checkAgeSignals(): AgeSignalsResult
}
