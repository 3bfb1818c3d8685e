/*
 * Keeps the current session in memory as a state flow that starts with a null referral. Writes go
 * through a mutex.
 */
package com.callevik.android.session.data

import com.callevik.android.session.domain.model.ReferralJourney
import com.callevik.android.session.domain.model.Session
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionMemoryDatasource {

    internal val session: MutableStateFlow<Session> = MutableStateFlow(Session(ReferralJourney(null)))
    private val mutex = Mutex()

    /**
     * The lock makes the read, copy and write one step, so two concurrent setReferral calls cannot
     * overwrite each other's update.
     */
    suspend fun setReferral(referral: String?) = mutex.withLock {
        session.value = session.value.copy(referralJourney = ReferralJourney(referral))
    }
}
