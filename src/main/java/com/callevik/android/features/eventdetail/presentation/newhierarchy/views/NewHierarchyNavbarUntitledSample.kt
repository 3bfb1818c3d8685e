/*
 * Sample that renders NewHierarchyNavbar in its content state with no title passed and the
 * back-button flag turned on, so every other NavBarContent field keeps its default.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.presentation.views.NavBarContent
import com.callevik.android.features.eventdetail.presentation.views.NavBarState

@Composable
fun NewHierarchyNavbarUntitledSample() {
    NewHierarchyNavbar(
        state = NavBarState.Content(
            content = NavBarContent(shouldDisplayBackButton = true),
        )
    )
}
