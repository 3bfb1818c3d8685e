/*
 * Light/dark previews of RefundPolicy, each wrapped in EBTheme that follows the system dark
 * setting. LoadingState relies on the default Loading state; ContentState passes Content with
 * policyPreData.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme

class RefundPolicyPreview {

    @LightDarkPreview
    @Composable
    private fun LoadingState() {
        EBTheme(isSystemInDarkTheme(), content = { RefundPolicy() })
    }

    @LightDarkPreview
    @Composable
    private fun ContentState() {
        EBTheme(
            isSystemInDarkTheme(),
            content = {
                RefundPolicy(
                    state = RefundState.Content(policy = policyPreData),
                )
            },
        )
    }
}
