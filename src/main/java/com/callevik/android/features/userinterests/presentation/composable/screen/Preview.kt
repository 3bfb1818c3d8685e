/*
 * Draws HandleUserInterestsState once with fixed sample input inside EBTheme, so the content
 * branch of the user-interests screen can be rendered without a live state source.
 */
package com.callevik.android.features.userinterests.presentation.composable.screen

import androidx.compose.runtime.Composable

import com.callevik.android.features.userinterests.presentation.fragment.UserInterestsEntryPoint
import com.callevik.android.features.userinterests.presentation.model.UserInterestsState
import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsContent
import com.callevik.android.features.userinterests.presentation.util.UserInterestsHelper
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.icons.EBCrossIcon

class Preview {
    @Composable
    fun PreviewHandleUserInterestsState() {
        // The false argument is passed straight to EBTheme and its effect is decided there.
        EBTheme(false) {
            // Fifty generated category items with isValid and isAdded set give a full content
            // state; every callback is a no-op, so taps and retries change nothing.
            HandleUserInterestsState(
                state = UserInterestsState.Content(
                    content = UserInterestsContent(
                        categoryItemList = UserInterestsHelper.generateCategoryItemList(50),
                        isValid = true,
                        isAdded = true,
                    ),
                ),
                entryPoint = UserInterestsEntryPoint.TRUE_FEED,
                leadingActionComposable = { EBCrossIcon(onClick = {}) },
                onErrorLeadingActionClick = {},
                onContinueClick = {},
                onRetryClick = {},
            )
        }
    }
}
