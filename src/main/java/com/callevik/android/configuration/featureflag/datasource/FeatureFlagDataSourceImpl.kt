/*
 * Persists feature flag statuses as boolean entries in a Preferences DataStore and rebuilds them
 * against a supplied map of known flags. Reads take one snapshot of the stored data. Writes and
 * clearing go through DataStore edit transactions. On read, true becomes Enabled and false becomes
 * Disabled.
 */
package com.callevik.android.configuration.featureflag.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.FeatureFlagError
import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.model.toBoolean
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.callevik.platform.logger.Logger

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The flags map is keyed by stored preference key names, and featureFlags resolves each stored
 * entry through it.
 */
internal class FeatureFlagDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
    private val logger: Logger,
    private val flags: Map<String, FeatureFlag>
) : FeatureFlagDataSource {

    // Stored entries whose key is not a known flag are skipped.
    override suspend fun featureFlags() = dataStore.data.map { preferences ->
        preferences.asMap().entries
    }.first().map { (key, value) ->
        flags.toStatus(key.name, value as Boolean)
    }.filter { either ->
        either.isRight()
    }.map { either -> either.get() }

    /**
     * The write completes inside the edit transaction first; the returned status is then built
     * from the flag and the requested value, not read back from the store.
     */
    override suspend fun put(featureFlag: FeatureFlag, value: Status) = featureFlag.also {
        dataStore.edit {
            it[booleanPreferencesKey(featureFlag.key)] = value.toBoolean()
        }
    }.toStatus(value)

    override suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    /**
     * Example: key x stored as true with no x in the map yields Left NotFound(x), which the
     * isRight filter removes.
     */
    private fun Map<String, FeatureFlag>.toStatus(
        key: String,
        enabled: Boolean
    ): Either<FeatureFlagError, FeatureFlagStatus> = get(key)?.let { flag ->
        FeatureFlagStatus(flag, enabled.toStatus()).right()
    } ?: FeatureFlagError.NotFound(key).left()

    private fun Boolean.toStatus() = if (this) Status.Enabled else Status.Disabled
}
