package com.callevik.android.features.userinterests.presentation.model

import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsContent
import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsError
import com.callevik.android.shared.presentation.State

/**
 * What the interests screen shows: loading, the categories to pick from, or an error with a retry
 * (written from its callers: the view model and the screen's views).
 */
internal sealed class UserInterestsState : State {
    object Loading : UserInterestsState()
    data class Content(val content: UserInterestsContent) : UserInterestsState()
    data class Error(val error: UserInterestsError) : UserInterestsState()
}
