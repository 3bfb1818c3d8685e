/*
 * Copies the user's chosen location and Facebook login state into analytics session parameters.
 * One call starts two independent flow collectors in the caller's scope. Each emission overwrites
 * its matching session parameter. Both collectors stop when that scope is cancelled.
 */
package com.callevik.attendee.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import com.callevik.shared.utilities.ObserveFacebookLoggedInState

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MonitorAttendeeInAnalytics @Inject constructor(
    private val observeUserSelectedLocation: ObserveUserSelectedLocation,
    private val observeFacebookLoggedInState: ObserveFacebookLoggedInState,
    private val analytics: Analytics
) {

    /**
     * Call this once per scope. Each call launches another pair of collectors, so a repeated call
     * doubles every parameter update.
     */
    operator fun invoke(coroutineScope: CoroutineScope) {
        monitorUserLocation(coroutineScope)
        monitorFacebookStatus(coroutineScope)
    }

    private fun monitorUserLocation(coroutineScope: CoroutineScope) {
        // Emissions whose getOrNull is null are skipped, so the previously set location parameter
        // stays in place.
        observeUserSelectedLocation()
            .onEach { userSelectedLocation ->
                userSelectedLocation.getOrNull()?.let { userLocation ->
                    analytics.addSessionParameter(
                        Analytics.Param(Analytics.Param.ParamId.LOCATION, userLocation.analyticsValue)
                    )
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Only current-location and Callevik selections give a name. None, Online and Place send an
     * empty string, which overwrites the old value.
     */
    private val UserSelectedLocation.analyticsValue: String
        get() = when (this) {
            is UserSelectedLocation.CurrentLocation -> location.name
            is UserSelectedLocation.Callevik -> location.name
            UserSelectedLocation.None,
            UserSelectedLocation.Online,
            is UserSelectedLocation.Place -> ""
        }

    private fun monitorFacebookStatus(coroutineScope: CoroutineScope) {
        // The boolean state is sent as the literal string "Yes" or "No".
        observeFacebookLoggedInState()
            .onEach { facebookLoggedInState ->
                analytics.addSessionParameter(
                    Analytics.Param(
                        Analytics.Param.ParamId.FACEBOOK_CONNECTED,
                        if (facebookLoggedInState) "Yes" else "No"
                    )
                )
            }
            .launchIn(coroutineScope)
    }
}
