/*
 * Base type for profile events; it also defines loading the current location and selecting a
 * location.
 */
package com.callevik.android.features.userprofile.ui.contract

import com.callevik.android.shared.presentation.Event

public sealed class UserProfileEvent : Event {
    public data object LoadCurrentLocation : UserProfileEvent()
    public data object OnSelectLocation : UserProfileEvent()
}
