/*
 * Reads a tweak's current status from the injected tweaks source on the IO dispatcher and returns
 * it wrapped in an Either.
 */
package com.callevik.android.configuration.tweaks.usecase

import com.callevik.android.configuration.tweaks.Tweaks
import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.configuration.tweaks.model.TweakError
import com.callevik.android.configuration.tweaks.model.TweakStatus
import com.callevik.android.di.IoDispatcher
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.right
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetTweakValue @Inject constructor(
    private val tweaks: Tweaks,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun getValueOf(tweak: Tweak): Either<TweakError, TweakStatus> =
        withContext(dispatcher) {
            // The calling coroutine suspends while the lookup runs on the IO dispatcher; every
            // returned value is a right, and if get throws, withContext rethrows it.
            tweaks.get(tweak).right()
        }
}
