/*
 * Two failures of the coordinates lookup: a shared object with a fixed message for no match, and
 * Unknown carrying caller-supplied text.
 */
package com.callevik.shared.location.domain.usecase

import com.callevik.android.language.core.errors.FeatureFailure

sealed class GetLocationFromCoordinatesFailure(message: String) : FeatureFailure(message) {
    object NoLocationFoundForCoordinates : GetLocationFromCoordinatesFailure("No location found for coordinates")
    class Unknown(message: String) : GetLocationFromCoordinatesFailure(message)
}
