/*
 * Declares one operation that persists a location id when it is needed.
 */
package com.callevik.android.features.location.domain.repository

interface SaveLocationRepository {

    fun saveLocationIfNecessary(locationId: String)
}
