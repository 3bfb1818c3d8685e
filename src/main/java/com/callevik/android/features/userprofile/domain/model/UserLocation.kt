/*
 * Models a user's location as a named place, online, or unset.
 */
package com.callevik.android.features.userprofile.domain.model

sealed class UserLocation {
    class Place(val name: String) : UserLocation()
    data object Online : UserLocation()
    data object NotDefined : UserLocation()
}
