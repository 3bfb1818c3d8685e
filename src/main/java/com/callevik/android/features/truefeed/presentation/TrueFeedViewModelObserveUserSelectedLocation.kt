/*
 * Pairs a user-selected location with a user state, location first and user state second, as
 * callers read them through first and second.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.domain.model.common.TrueFeedUserSelectedLocation
import com.callevik.android.features.truefeed.domain.model.common.UserState

private suspend fun observeUserSelectedLocationAndUserState(
    userSelectedLocation: TrueFeedUserSelectedLocation,
    userState: UserState,
): Pair<TrueFeedUserSelectedLocation, UserState> {
    return Pair(userSelectedLocation, userState)
}
