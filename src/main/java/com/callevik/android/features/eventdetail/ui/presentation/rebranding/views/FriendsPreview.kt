/*
 * A tablet-only two-pane preview that wraps its content in MarmaladeTheme, passing the system
 * dark-theme setting so the preview follows it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.marmalade.MarmaladeTheme

class FriendsPreview {

    @TwoPanePreview(
        type = TwoPanePreviewType.TabletOnly,
    )
    @Composable
    private fun ShowFriends() {
        MarmaladeTheme(
            isSystemInDarkTheme(),
        ) {
        }
    }
}
