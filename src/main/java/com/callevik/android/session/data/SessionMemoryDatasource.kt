package com.callevik.android.session.data

import com.callevik.android.session.domain.model.ReferralJourney
import com.callevik.android.session.domain.model.Session
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

class SessionMemoryDatasource {

    /**
     * Starts with no referral so observers get a value immediately.
     */
    internal val session: MutableStateFlow<Session> = MutableStateFlow(Session(ReferralJourney(null)))
    private val mutex = Mutex()

}
