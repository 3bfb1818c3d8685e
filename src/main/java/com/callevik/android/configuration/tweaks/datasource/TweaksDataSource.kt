/*
 * Declares the suspending storage contract the tweaks store relies on: clearing everything,
 * loading all tweak statuses and writing a single one, with failures reported as a TweakError in
 * Either.Left.
 */
package com.callevik.android.configuration.tweaks.datasource

import com.callevik.android.configuration.tweaks.model.TweakError
import com.callevik.android.configuration.tweaks.model.TweakStatus
import com.callevik.android.language.core.Either

/**
 * Abstraction for object responsible for managing tweak state
 */
interface TweaksDataSource {
    suspend fun clear()
    suspend fun tweaksConfiguration(): Either<TweakError, List<TweakStatus>>
    suspend fun setValueOf(status: TweakStatus): Either<TweakError, TweakStatus>
}
