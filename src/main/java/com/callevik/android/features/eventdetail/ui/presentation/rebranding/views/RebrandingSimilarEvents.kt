/*
 * Draws the similar-events section as a header followed by one row per event, shows nothing for an
 * error state, and passes each row's clicks on to the caller.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.features.socialgraph.ui.SocialGraphState
import com.callevik.android.marmalade.dimension.MarmaladeSpacing

@Composable
internal fun SimilarEvents(
    modifier: Modifier = Modifier,
    state: SimilarEventsState = SimilarEventsState.Loading,
    onMoreInfoAdsClick: (String) -> Unit = {},
    onFriendsClick: (SocialGraphState) -> Unit = {},
    onSeeIfFriendsAreGoingClick: () -> Unit = {},
) {
    // An error state returns before the header is drawn, so the whole section is empty; every
    // other state, including the default Loading, goes on to draw.
    if (state is SimilarEventsState.Error) return
    RebrandingSimilarEventsHeader(
        modifier = modifier.padding(bottom = MarmaladeSpacing.small),
        onGoToSimilarEvents = state.goToSimilarEvents,
    )
    // Each row's friends click is wrapped so that the caller receives that row's own social graph
    // state.
    state.events.forEach { similarEvent ->
        RebrandingSimilarEvent(
            modifier = Modifier.padding(horizontal = MarmaladeSpacing.medium, vertical = MarmaladeSpacing.small),
            state = similarEvent,
            onMoreInfoAdsClick = onMoreInfoAdsClick,
            onFriendsClick = { onFriendsClick(similarEvent.socialGraphState) },
            onSeeIfFriendsAreGoingClick = onSeeIfFriendsAreGoingClick
        )
    }
}
