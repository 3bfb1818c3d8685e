/*
 * Renders the user-interests loading view in a preview; that view takes no arguments.
 */
package com.callevik.android.features.userinterests.presentation.composable.view

import androidx.compose.runtime.Composable

internal class LoadingPreview {

    @DevicePreviews
    @Composable
    internal fun UserInterestsLoadingViewPreview() {
        UserInterestsLoadingView()
    }
}
