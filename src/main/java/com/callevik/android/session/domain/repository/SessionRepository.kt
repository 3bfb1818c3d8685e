/*
 * Exposes the session's referral as a flow and lets callers set or clear it, running both reads
 * and writes on the injected dispatcher.
 */
package com.callevik.android.session.domain.repository

import com.callevik.android.session.data.SessionMemoryDatasource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class SessionRepository(
    private val dataSource: SessionMemoryDatasource,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Repeats are dropped, so setting "a" twice emits "a" only once, and other session changes
     * never reach collectors.
     */
    fun observeJourneyReferral(): Flow<String?> = dataSource.session
        .map { it.referralJourney.referral }
        .distinctUntilChanged()
        .flowOn(dispatcher)

    suspend fun setJourneyReferral(referral: String?) = withContext(dispatcher) {
        dataSource.setReferral(referral)
    }

    /**
     * Clearing stores null, and observers receive it as an emission.
     */
    suspend fun resetJourneyReferral() = setJourneyReferral(null)
}
