/*
 * Renders the user-interests error view in a preview, wrapped in an error state.
 */
package com.callevik.android.features.userinterests.presentation.composable.view

import androidx.compose.runtime.Composable
import com.callevik.android.features.userinterests.R
import com.callevik.android.features.userinterests.presentation.model.UserInterestsState
import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsError

internal class ErrorPreview {

    @DevicePreviews
    @Composable
    internal fun UserInterestsErrorViewPreview() {
        // The error takes two string resource ids, the error text and then the call-to-action
        // text, plus an empty trailing lambda that does nothing when invoked.
        UserInterestsErrorView(UserInterestsState.Error(UserInterestsError(R.string.user_interests_error_text, R.string.user_interests_error_call_to_action_text) {}))
    }
}
