/*
 * Keeps analytics tools in step with the login state. Each emitted user state is reduced to the
 * logged-in profile, or null. That value then sets the Heap user id and the Develytics user, and
 * adds or removes the user-id session parameter. Rebranding status is tracked afterwards.
 * Collection runs in the caller's scope, so it stops when that scope is cancelled.
 */
package com.callevik.shared.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.integrations.heap.HeapAnalytics
import com.callevik.shared.analytics.di.TrackRebrandingStatusShared
import com.callevik.shared.user.domain.model.UserState
import com.callevik.shared.user.domain.model.toDevelyticsUser
import com.callevik.shared.user.domain.usecase.ObserveUserState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Use Case for watching the user state and reporting the user info to the Heap SDK
 */
class MonitorUserInAnalytics @Inject constructor(
    private val heapAnalytics: HeapAnalytics,
    private val analytics: Analytics,
    private val observeUserState: ObserveUserState,
    private val develytics: Develytics,
    private val trackRebrandingStatus: TrackRebrandingStatusShared
) {

    /**
     * Call once per scope; every call starts another collector that repeats all of these updates
     * for each state.
     */
    operator fun invoke(coroutineScope: CoroutineScope) {
        observeUserState()
            .onEach { userState ->
                val user = (userState as? UserState.LoggedIn)?.profile
                // Any state other than LoggedIn yields null here, so logging out clears the user
                // in each tool below.
                val userId = user?.id

                // Heap
                heapAnalytics.setUserId(userId)

                // Develytics
                develytics.setUser(user?.toDevelyticsUser())

                // Analytics
                if (userId != null) {
                    analytics.addSessionParameter(
                        Param(
                            id = MonitorUserAnalyticsParamId.userId,
                            value = userId,
                        )
                    )
                }    else {
                    analytics.removeSessionParameter(MonitorUserAnalyticsParamId.userId)
                }

                // Rebranding Synchronicity
                trackRebrandingStatus()
            }
            .launchIn(coroutineScope)
    }
}
