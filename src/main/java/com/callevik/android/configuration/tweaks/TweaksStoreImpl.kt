/*
 * Holds the tweaks configuration as a singleton store: callers send TweaksActions through action,
 * which hands them to event, and handleEvent talks to the data source before replacing the state.
 * The get operators read the current state value, so they see the newest state the store holds at
 * the time of the call. The state starts as the injected default, and Default resets the store
 * back to that value.
 */
package com.callevik.android.configuration.tweaks

import com.callevik.android.configuration.arch.Store
import com.callevik.android.configuration.tweaks.datasource.TweaksDataSource
import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.configuration.tweaks.model.TweakStatus
import com.callevik.android.language.core.Either
import com.callevik.platform.logger.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import com.callevik.android.di.IoDispatcher
import com.callevik.android.di.IoScope
import javax.inject.Inject
import javax.inject.Singleton

@Suppress("CheckInternal")
@Singleton
class TweaksStoreImpl @Inject constructor(
    private val dataSource: TweaksDataSource,
    private val logger: Logger,
    @IoScope scope: CoroutineScope,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    internal val default: TweaksState
) : Store<TweaksState, TweaksActions, Any>(scope, dispatcher, default), TweaksReducer, Tweaks {

    /**
     * Get current list of tweaks
     */
    val tweaks: TweaksState
        get() = state.value

    /**
     * Retrieve a single tweak
     */
    override operator fun get(tweak: Tweak): TweakStatus {
        // Looks up by the tweak's key, so it gives the same result as the string overload called
        // with that key.
        return tweaks[tweak.key]
    }

    /**
     * Retrieve a single tweak
     */
    override operator fun get(key: String): TweakStatus {
        return tweaks[key]
    }

    /**
     * Dispatcher for tweak actions
     */
    override fun action(action: TweaksActions) {
        event(action)
    }

    /**
     * Fetch loads every stored status, Default wipes the stored values, and Set writes a single
     * status. The state changes only when the data source reports success.
     */
    override suspend fun handleEvent(action: TweaksActions) {
        when (action) {
            is TweaksActions.Fetch -> {
                when (val response = dataSource.tweaksConfiguration()) {
                    is Either.Left -> {
                        // On a load failure the state is set to its current value, so values
                        // loaded earlier are kept, or the default if nothing has loaded yet.
                        logger.e("TweaksStore", "Tweaks could not be loaded from preferences. Using default values.")
                        state {
                            currentState
                        }
                    }
                    is Either.Right -> {
                        state {
                            onUpdatingTweaks(response.value)
                        }
                    }
                }
            }
            is TweaksActions.Default -> {
                // Stored values are cleared first, then the in-memory state goes back to the
                // injected default.
                dataSource.clear()
                state {
                    default
                }
            }
            is TweaksActions.Set -> {
                val status = action.toTweakStatus()

                // Only a successful write changes state. The returned status is wrapped in a
                // one-item list and goes through the same onUpdatingTweaks path as a Fetch.
                when (val response = dataSource.setValueOf(status)) {
                    is Either.Left -> {
                        // On a failed write the state is not touched, so reads still return the
                        // previous status.
                        logger.e("TweaksStore", "Tweaks could not be loaded from preferences. Using existing values.")
                    }
                    is Either.Right -> {
                        state {
                            onUpdatingTweaks(listOf(response.value))
                        }
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }
    }
}
