/*
 * Renders Compose tooling previews of the interests panel, its add-interests button and a single
 * chip, each inside the light variant of EBTheme with empty click callbacks.
 */
package com.callevik.android.features.userprofile.ui.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.callevik.android.features.userprofile.ui.contract.UserInterestsState
import com.callevik.android.theme.EBTheme

class UserInterestsPanelPreview {

    /**
     * The tooling draws this once for each list InterestsProvider supplies, and that list becomes
     * the Content state's interests.
     */
    @Preview
    @Composable
    fun InterestsPreview(
        @PreviewParameter(InterestsProvider::class) interests: List<String>
    ) {
        EBTheme(darkTheme = false) {
            UserInterestsPanel(
                state = UserInterestsState.Content(
                    interests = interests,
                    onAddInterestsClick = {},
                )
            )
        }
    }

    @Preview
    @Composable
    fun AddButtonPreview() {
        EBTheme(darkTheme = false) { AddInterestsButton(onClick = {}) }
    }

    @Preview
    @Composable
    fun InterestChipPreview() {
        EBTheme(darkTheme = false) {
            // A fixed label lets the chip be checked on its own, apart from any panel state.
            InterestChip(
                interest = "Music",
                onClick = {},
            )
        }
    }
}
