/*
 * A use case that writes a tweak value through the Tweaks store and returns the resulting status.
 * It dispatches the Set action, then reads the tweak back. The read-back status is wrapped as the
 * right side of Either.
 */
package com.callevik.android.configuration.tweaks.usecase

import com.callevik.android.configuration.tweaks.Tweaks
import com.callevik.android.configuration.tweaks.TweaksActions
import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.configuration.tweaks.model.TweakError
import com.callevik.android.configuration.tweaks.model.TweakStatus
import com.callevik.android.di.IoDispatcher
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.right
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SetTweakValue @Inject constructor(
    private val tweaks: Tweaks,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    suspend fun setValueOf(
        tweak: Tweak,
        value: String
    ): Either<TweakError, TweakStatus> = withContext(dispatcher) {
        // runBlocking holds that dispatcher thread until both calls finish. The get call runs only
        // after action has returned.
        runBlocking {
            tweaks.action(TweaksActions.Set(tweak, value))
            tweaks.get(tweak).right()
        }
    }

    /**
     * Booleans are sent as "true" or "false" text.
     */
    suspend fun setValueOf(tweak: Tweak, value: Boolean) = setValueOf(tweak, value.toString())
}
