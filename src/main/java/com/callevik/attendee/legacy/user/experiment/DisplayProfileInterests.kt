/*
 * Renders the user's interests panel in the holder's Compose container. The panel follows the
 * profile state flow and animates into view only while its interests state is `Content`.
 */
package com.callevik.attendee.legacy.user.experiment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.callevik.android.features.userprofile.ui.contract.UserInterestsState
import com.callevik.android.features.userprofile.ui.contract.UserProfileState
import com.callevik.android.features.userprofile.ui.presentation.views.UserInterestsPanel
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.legacy.user.holders.UserOptionsHolder
import kotlinx.coroutines.flow.StateFlow

internal fun UserOptionsHolder.displayProfileInterests(
    userProfileStateFlow: StateFlow<UserProfileState>
) {
    binding.userInterestsComposeContainer.setContent {
        // `collectAsState` recomposes this block on every new `UserProfileState`, so visibility
        // tracks each emission.
        val userInterestsState: UserInterestsState = userProfileStateFlow.collectAsState()
            .value
            .userInterestsState
        val userInterestsModifier = Modifier.padding(Spacing.normal)

        AnimatedVisibility(
            visible = userInterestsState is UserInterestsState.Content,
            modifier = userInterestsModifier
        ) {
            // The check is repeated inside the lambda for the smart cast to `Content`. While the
            // exit animation runs, the state is no longer `Content`, so the body draws nothing
            // during that time.
            if (userInterestsState is UserInterestsState.Content) {
                UserInterestsPanel(userInterestsState)
            }
        }
    }
}
