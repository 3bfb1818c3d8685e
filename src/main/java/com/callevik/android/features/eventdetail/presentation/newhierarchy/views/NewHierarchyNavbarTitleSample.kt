/*
 * Sample that renders NewHierarchyNavbar in its content state with only the title set to a fixed
 * example string, so every other NavBarContent field keeps its default.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.presentation.views.NavBarContent
import com.callevik.android.features.eventdetail.presentation.views.NavBarState

@Composable
fun NewHierarchyNavbarTitleSample() {
    NewHierarchyNavbar(
        state = NavBarState.Content(
            content = NavBarContent(title = "Example Title"),
        )
    )
}
