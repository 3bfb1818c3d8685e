/*
 * Sealed failure type for a user-selected location; GpsLocationMissing is a singleton case with a
 * fixed message.
 */
package com.callevik.shared.location.models

import com.callevik.android.language.core.errors.FeatureFailure

sealed class UserSelectedLocationFailure(message: String) : FeatureFailure(message) {
    object GpsLocationMissing :
        UserSelectedLocationFailure(message = "The user chose to use their current location but there is no GPS location saved.")
}
