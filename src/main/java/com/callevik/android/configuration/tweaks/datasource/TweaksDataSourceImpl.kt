/*
 * Reads and writes tweak overrides in a preferences DataStore, accepting writes only for tweaks
 * present in the map it was built with. A read takes one snapshot of the stored preferences and
 * rebuilds the status of each overridden tweak from its stored string. A write stores the status
 * string under the tweak's key.
 */
package com.callevik.android.configuration.tweaks.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.configuration.tweaks.model.TweakError
import com.callevik.android.configuration.tweaks.model.TweakStatus
import com.callevik.android.configuration.tweaks.model.toTweakStatus
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import kotlinx.coroutines.flow.first

/**
 * Keeps the values set for the known [tweaks] (keyed by tweak key) in [dataStore], one string
 * preference per tweak; a tweak with no stored value keeps its default.
 */
class TweaksDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
    private val tweaks: Map<String, TweakStatus>,
) : TweaksDataSource {

    /**
     * Removes every stored preference, so a later tweaksConfiguration call returns an empty list.
     */
    override suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    override suspend fun tweaksConfiguration(): Either<TweakError, List<TweakStatus>> {
        // first() takes only the current snapshot, so the call returns at once instead of waiting
        // for later changes.
        val preferences = dataStore.data.first()
        // mapNotNull drops tweaks with no stored string, so the list holds only overridden tweaks.
        // The result here is always Right.
        return tweaks.values.mapNotNull { status ->
            preferences[stringPreferencesKey(status.tweak.key)]?.let { status.tweak.toTweakStatus(it) }
        }.right()
    }

    override suspend fun setValueOf(status: TweakStatus): Either<TweakError, TweakStatus> {
        // The key is checked against the known tweaks, so an unknown key gives NotFound and
        // nothing is written.
        val tweak: Tweak = tweaks[status.tweak.key]?.tweak ?: return TweakError.NotFound(status.tweak.key).left()
        dataStore.edit { it[stringPreferencesKey(tweak.key)] = status.status }
        return status.right()
    }
}
