/*
 * Asks Google Play for age signals: the manager is built from the application context on first
 * use, and each check suspends until Play's task completes.
 */
package com.callevik.platform.agesignals.data

import android.content.Context
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class AgeSignalsClientImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : AgeSignalsClient {

    private val manager by lazy { AgeSignalsManagerFactory.create(context) }

    /**
     * Await rethrows a failed task's exception to the caller.
     */
    override suspend fun checkAgeSignals(): AgeSignalsResult =
        manager.checkAgeSignals(AgeSignalsRequest.builder().build()).await()
}
