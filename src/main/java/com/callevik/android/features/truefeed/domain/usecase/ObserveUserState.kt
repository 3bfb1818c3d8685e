/*
 * Contract for a stream of the user's state, whose items may be null.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.features.truefeed.domain.model.common.UserState
import kotlinx.coroutines.flow.Flow

interface ObserveUserState {
    operator fun invoke(): Flow<UserState?>
}
