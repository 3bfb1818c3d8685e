/*
 * Maps a loaded-interests result to screen state: a Left failure becomes Error carrying it, and a
 * Right list becomes Content listing each interest's display name. It holds no state, and the
 * caller's launchEvent receives the add event.
 */
package com.callevik.android.features.userprofile.ui.presentation.reducer

import com.callevik.android.features.userprofile.domain.model.UserInterest
import com.callevik.android.features.userprofile.domain.model.UserInterestsError
import com.callevik.android.features.userprofile.ui.contract.UserInterestsEvent
import com.callevik.android.features.userprofile.ui.contract.UserInterestsState
import com.callevik.android.language.core.Either
import javax.inject.Inject

class GetUserInterestsState @Inject constructor() {
    operator fun invoke(
        from: Either<UserInterestsError, List<UserInterest>>,
        launchEvent: (UserInterestsEvent) -> Unit,
    ): UserInterestsState {
        return when (from) {
            is Either.Left -> UserInterestsState.Error(error = from.value)
            is Either.Right -> {
                UserInterestsState.Content(
                    interests = from.value.map { it.displayName },
                    onAdd = { launchEvent(UserInterestsEvent.OnAddInterests(from.value.isEmpty())) },
                )
            }
        }
    }
}
