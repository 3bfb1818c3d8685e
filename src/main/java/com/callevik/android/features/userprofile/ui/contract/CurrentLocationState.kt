/*
 * Location section of the profile screen state, which is either Loading or Content carrying one
 * UserLocation.
 */
package com.callevik.android.features.userprofile.ui.contract

import com.callevik.android.features.userprofile.domain.model.UserLocation
import com.callevik.android.shared.presentation.State

public sealed class CurrentLocationState : State {
    public class Content(public val location: UserLocation) : CurrentLocationState()
    public data object Loading : CurrentLocationState()
}
