/*
 * Keeps the current feature flag state and changes it in response to actions processed by the
 * Store base class. Updates from the flag client trigger a Fetch, which reads the client and
 * locally stored statuses concurrently and merges them. Set stores one status locally, and Default
 * clears local storage and rebuilds from the constructor's default state. Lookups prefer a flag's
 * override when one is set.
 */
package com.callevik.android.configuration.featureflag

import com.callevik.android.configuration.arch.Store
import com.callevik.android.configuration.featureflag.datasource.FeatureFlagDataSource
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FeatureFlagsStore(
    private val dataSource: FeatureFlagDataSource,
    private val splitClient: FeatureFlagClient,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    private val default: FeatureFlagsState
) : Store<FeatureFlagsState, FeatureFlagActions, Any>(scope, dispatcher, default), FeatureFlagsReducer {

    val featureFlags: FeatureFlagsState
        get() = state.value

    init {
        // Refetch whenever the client reports new flag values
        splitClient.onUpdates.onEach {
            event(FeatureFlagActions.Fetch)
        }.launchIn(scope)
    }
    override suspend fun handleEvent(action: FeatureFlagActions) {
        when (action) {
            is FeatureFlagActions.Set -> {
                // The status returned by the data source, not action.status, is applied, so the
                // state reflects what was stored.
                val status = dataSource.put(action.featureFlag, action.status)
                state { onUpdatingFlags(listOf(status)) }
            }
            FeatureFlagActions.Fetch -> {
                coroutineScope {
                    // Both reads run in parallel; if either throws, coroutineScope cancels the
                    // other and the state is left unchanged.
                    val remoteFlags = async { splitClient.getFeatureFlagsStatus() }
                    val localFlags = async { dataSource.featureFlags() }
                    // Locally stored values are applied after the client's ones
                    val newState = state.value.onUpdatingFlags(remoteFlags.await())
                        .onUpdatingFlags(localFlags.await())
                    state { newState }
                }
            }
            FeatureFlagActions.Default -> {
                dataSource.clear()
                val defaultState = splitClient.getFeatureFlagsStatus().toStatusMap().values.toList()
                // Starting from default rather than state.value discards every earlier change,
                // including ones applied by Fetch or Set.
                state { default.onUpdatingFlags(defaultState) }
            }
            else -> Unit
        }
    }

    fun get(featureFlag: FeatureFlag) = get(featureFlag.key)

    fun get(key: String): FeatureFlagStatus {
        // A non-null override replaces the stored status while keeping the same flag; otherwise
        // the stored status is returned as is.
        val override = featureFlags.get(key).flag.override
        return if (override != null) {
            FeatureFlagStatus(
                flag = featureFlags.get(key).flag,
                status = override
            )
        } else {
            featureFlags.get(key)
        }
    }
}
