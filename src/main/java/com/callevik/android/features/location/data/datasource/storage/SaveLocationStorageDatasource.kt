/*
 * Keeps the last stored location id in SharedPreferences under one fixed key. Storing a new id
 * replaces the old one, and reading returns null if nothing was ever stored.
 */
package com.callevik.android.features.location.data.datasource.storage

import android.content.SharedPreferences

class SaveLocationStorageDatasource(private val sharedPrefs: SharedPreferences) {

    fun storeLocationId(locationId: String) {
        sharedPrefs.edit()
            .putString(LOCATION_ID_KEY, locationId)
            .apply()
    }

    fun getLocationId(): String? {
        return sharedPrefs.getString(LOCATION_ID_KEY, null)
    }

    companion object {
        private const val LOCATION_ID_KEY = "LOCATION_ID_KEY"
    }
}
