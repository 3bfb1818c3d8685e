/*
 * Renders the user-interests content view in a preview, using a content state built from generated
 * category items.
 */
package com.callevik.android.features.userinterests.presentation.composable.view

import androidx.compose.runtime.Composable
import com.callevik.android.features.userinterests.presentation.model.UserInterestsState
import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsContent
import com.callevik.android.features.userinterests.presentation.util.UserInterestsHelper

internal class ContentPreview {

    @DevicePreviews
    @Composable
    internal fun UserInterestsContentViewPreview() {
        // The state sets isError to true and shouldAnimateLoadingButton to false, and the trailing
        // empty lambda ignores the view's callback.
        UserInterestsContentView(UserInterestsState.Content(UserInterestsContent(UserInterestsHelper.generateCategoryItemList(40), shouldAnimateLoadingButton = false, isError = true))) {}
    }
}
