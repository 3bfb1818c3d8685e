/*
 * Reads and writes the time the last interstitial ad was shown, kept under one long key in the
 * UserSession preferences DataStore. Reads arrive as a flow, and writes go through a suspending
 * edit.
 */
package com.callevik.features.ads.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.edit
import com.callevik.features.ads.data.di.UserSession
import javax.inject.Inject
import kotlinx.coroutines.flow.map

internal class UserSessionDataStoreDataSource @Inject constructor(@UserSession private val dataSource: DataStore<Preferences>) : UserSessionLocalDataSource {
    /**
     * A missing key maps to 0L, so the flow emits 0 before any write.
     */
    override val lastShownInterstitialAd = dataSource.data.map { it[LAST_INTERSTITIAL_SHOWN] ?: 0L }

    override suspend fun setLastShownInterstitialAd(timestamp: Long) {
        // edit runs as a transaction and suspends until the new value is saved.
        dataSource.edit {
            it[LAST_INTERSTITIAL_SHOWN] = timestamp
        }
    }

    companion object {
        /**
         * Renaming this stored key would leave earlier values unread.
         */
        val LAST_INTERSTITIAL_SHOWN = longPreferencesKey(
            name = "last_interstitial_show",
        )
    }
}
