/*
 * Stores AbandonCartInfo as JSON strings in a Preferences DataStore named "abandon_cart", with one
 * key per event id, and reads them back as a Flow. Save and get build the key the same way, so a
 * value written for an event id reaches every Flow for that id. A read that finds a missing,
 * unparseable or incomplete entry reports it to analytics, but still emits whatever it parsed.
 */
package com.callevik.features.cart.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.callevik.abandoncart.model.AbandonCartInfo
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The delegate gives one DataStore for this file per process, so every AbandonCartDataStore
 * instance shares it.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "abandon_cart")

class AbandonCartDataStore @Inject constructor(
  @ApplicationContext private val context: Context,
  private val gson: Gson,
  private val develytics: Develytics
) {
  private val dataStore: DataStore<Preferences>
    get() = context.dataStore

  suspend fun saveAbandonCartInfo(eventId: String, abandonCartInfo: AbandonCartInfo) {
    // The "abandon_cart_" prefix must match the one in getAbandonCartInfo, or saved entries are
    // never read.
    val key = stringPreferencesKey("abandon_cart_$eventId")

    // edit writes atomically and overwrites any earlier JSON stored for the same event id.
    dataStore.edit { preferences ->
      preferences[key] = gson.toJson(abandonCartInfo)
    }
  }

  fun getAbandonCartInfo(eventId: String): Flow<AbandonCartInfo?> {
    val key = stringPreferencesKey("abandon_cart_$eventId")

    // The map runs again each time the store changes, including changes for other event ids, so
    // the error below can be tracked many times.
    return dataStore.data.map { prefs ->
      val rawString = prefs[key]
      // Unparseable stored JSON is treated the same as a missing entry
      val abandonCartInfo = rawString?.let {
        try {
          gson.fromJson(rawString, AbandonCartInfo::class.java)
        } catch (e: Exception) {
          null
        }
      }

      // An entry that parses but has a null or empty offerId or productName is logged yet still
      // emitted. For example, {"offerId":""} triggers tracking and returns a non-null object.
      if (abandonCartInfo == null || abandonCartInfo.offerId.isNullOrEmpty() || abandonCartInfo.productName.isNullOrEmpty()) {
        develytics.trackError(Error.UnexpectedNull("getAbandonCartInfo", Feature.AbandonCart, "AbandonCartInfo is null or empty for event $eventId"))
      }

      abandonCartInfo
    }
  }
}
