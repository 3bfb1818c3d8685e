/*
 * Models the event-detail header as either loaded content or a loading placeholder. Both variants
 * pass a title state and a social graph state up to the shared base class.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.features.socialgraph.ui.SocialGraphState
import com.callevik.android.ui.Placeholder

sealed class HeaderState(
    val title: TitleState,
    val socialGraphState: SocialGraphState,
    private val favorite: Boolean,
    private val onShareClicked: () -> Unit,
    private val onFollowUnfollowClicked: () -> Unit
) {
    /**
     * Content requires an already loaded title, and its click callbacks default to no-ops when
     * omitted.
     */
    class Content(
        title: TitleState.Content,
        socialGraphState: SocialGraphState,
        favorite: Boolean,
        onShareClicked: () -> Unit = {},
        onFollowUnfollowClicked: () -> Unit = {}
    ) : HeaderState(title, socialGraphState, favorite, onShareClicked, onFollowUnfollowClicked)

    /**
     * Loading pairs the loading title and social graph states with false and no-op callbacks, and
     * also marks itself as a Placeholder.
     */
    data object Loading :
        HeaderState(TitleState.Loading, SocialGraphState.Loading, false, {}, {}), Placeholder
}
