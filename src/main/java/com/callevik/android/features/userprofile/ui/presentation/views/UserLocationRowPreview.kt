/*
 * Renders a light-themed Compose preview of the location row for each CurrentLocationState that
 * CurrentLocationStateProvider supplies, with a click handler that does nothing.
 */
package com.callevik.android.features.userprofile.ui.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.callevik.android.features.userprofile.ui.contract.CurrentLocationState
import com.callevik.android.theme.EBTheme

class UserLocationRowPreview {

    /**
     * The tooling draws one preview per supplied state, so each state the provider lists can be
     * checked side by side.
     */
    @Preview
    @Composable
    fun LocationRowPreview(
        @PreviewParameter(CurrentLocationStateProvider::class) state: CurrentLocationState,
    ) {
        EBTheme(darkTheme = false) {
            UserLocationRow(
                currentLocationState = state,
                onClick = {},
            )
        }
    }
}
