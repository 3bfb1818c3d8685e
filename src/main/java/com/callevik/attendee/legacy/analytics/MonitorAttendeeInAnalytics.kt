/*
 * Keeps two analytics session parameters fed from user state: the selected location and the
 * Facebook login state. Invoking the class with a scope launches one flow collector for each in
 * that scope, and every usable emission becomes a Param sent through addSessionParameter. Nothing
 * is reported before invoke is called, and the collectors stop when the scope is cancelled.
 */
package com.callevik.attendee.legacy.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import com.callevik.shared.utilities.ObserveFacebookLoggedInState
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Monitors Attendee specific analytics features
 */
class MonitorAttendeeInAnalytics @Inject constructor(
    private val observeUserSelectedLocation: ObserveUserSelectedLocation,
    private val observeFacebookLoggedInState: ObserveFacebookLoggedInState,
    private val analytics: Analytics
) {

    /**
     * Starts monitoring all values for attendee specific analytics (location, facebook connected state)
     */
    operator fun invoke(coroutineScope: CoroutineScope) {
        // launchIn returns at once and its Job is discarded, so the only way to stop these
        // collectors is to cancel the scope passed in.
        monitorUserLocation(coroutineScope)
        monitorFacebookStatus(coroutineScope)
    }

    private fun monitorUserLocation(coroutineScope: CoroutineScope) {
        observeUserSelectedLocation()
            .onEach { selectedLocationEither ->
                val selectedLocation = selectedLocationEither.getOrNull() ?: return@onEach
                // Error results were skipped just above and send nothing. For example, selecting
                // Online sends an empty string, not a name.
                val locationValue = selectedLocation.analyticsValue()
                Param(
                    MonitorAttendeeAnalyticsParamId.location, locationValue
                ).also { analytics.addSessionParameter(it) }
            }.launchIn(coroutineScope)
    }

    /**
     * Only Callevik and current locations have a reportable name; every other case reports an
     * empty string.
     */
    private fun UserSelectedLocation.analyticsValue(): String {
        // With no else branch, adding a new UserSelectedLocation subtype will fail to compile
        // until it is mapped here.
        return when (this) {
            is UserSelectedLocation.Callevik -> location.name
            is UserSelectedLocation.Place -> ""
            UserSelectedLocation.Online -> ""
            is UserSelectedLocation.CurrentLocation -> location.name
            UserSelectedLocation.None -> ""
        }
    }

    private fun monitorFacebookStatus(coroutineScope: CoroutineScope) {
        observeFacebookLoggedInState()
            .onEach { isLoggedInFacebook ->
                val isFacebookText = if (isLoggedInFacebook) {
                    "Yes"
                } else {
                    "No"
                }
                // The Boolean is reported as the text Yes or No.
                Param(
                    MonitorAttendeeAnalyticsParamId.facebookConnected,
                    isFacebookText
                ).also { analytics.addSessionParameter(it) }
            }.launchIn(coroutineScope)
    }
}
