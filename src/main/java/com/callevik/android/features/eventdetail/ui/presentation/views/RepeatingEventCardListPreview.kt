/*
 * Renders design-time previews of the time-selection list: once filled from the shared sessions
 * with nothing selected and no-op click handlers, and once in its loading form, each inside
 * EBTheme following the system dark-mode setting.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class RepeatingEventCardListPreview {

    @Preview(
        name = "RepeatingEventCardList",
        heightDp = 1080,
        showBackground = true,
        backgroundColor = 0xFFFFFFFF
    )
    @Composable
    fun RepeatingEventCardListPreview() = EBTheme(isSystemInDarkTheme()) {
        // The trailing empty lambda fills TimeSelectionList's last parameter, so taps do nothing
        // in the preview.
        TimeSelectionList(sessions, selectedSession = null, moreTimesClicked = {}) {}
    }

    @Preview(
        name = "TimeSelectionLoadingList",
        heightDp = 1080,
        showBackground = true,
        backgroundColor = 0xFFFFFFFF
    )
    @Composable
    fun RepeatingEventCardLoadingPreview() = EBTheme(isSystemInDarkTheme()) {
        TimeSelectionLoadingList()
    }
}
