/*
 * Holds the order confirmation screen's immutable state. There is a Loading placeholder and a
 * Content variant, each carrying a title, event, banner, organizer, navigation listeners and
 * follow-toast state. Changes never mutate a state: toggleFollow, showFollowToast and
 * hideFollowToast each build a new Content that copies every field but one, or return this
 * unchanged. Event and effect callbacks are passed in on each call rather than stored here, and
 * are captured by the organizer or toast state that gets built.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel

import androidx.compose.runtime.Composable
import com.callevik.android.features.orderconfirmation.mapper.toggleFollow
import com.callevik.android.features.orderconfirmation.ui.presentation.views.OrderConfirmationBannerState
import com.callevik.android.features.orderconfirmation.ui.presentation.views.OrderConfirmationEventState
import com.callevik.android.features.orderconfirmation.ui.presentation.views.OrderConfirmationNavigationListeners
import com.callevik.android.features.orderconfirmation.ui.presentation.views.OrderConfirmationOrganizerState
import com.callevik.android.features.organizer.state.FollowToastState
import com.callevik.android.shared.presentation.State
import com.callevik.android.ui.Placeholder

/**
 * banner is private, so outside code can read every field except the banner, but the transition
 * methods below still copy it into each new Content.
 */
sealed class OrderConfirmationState(
    val title: @Composable () -> String,
    val event: OrderConfirmationEventState,
    private val banner: OrderConfirmationBannerState,
    val organizer: OrderConfirmationOrganizerState,
    val listeners: OrderConfirmationNavigationListeners,
    val followToastState: FollowToastState
) : State {

    /**
     * Placeholder shown before data arrives, with a blank title of 40 spaces, a Missing organizer,
     * default listeners and a hidden toast.
     */
    data object Loading : OrderConfirmationState(
        title = { " ".repeat(40) },
        event = OrderConfirmationEventState.Loading,
        banner = OrderConfirmationBannerState.Loading,
        organizer = OrderConfirmationOrganizerState.Missing,
        listeners = OrderConfirmationNavigationListeners(),
        followToastState = FollowToastState.Hidden
    ), Placeholder

    class Content(
        title: @Composable () -> String,
        event: OrderConfirmationEventState,
        banner: OrderConfirmationBannerState,
        organizer: OrderConfirmationOrganizerState,
        listeners: OrderConfirmationNavigationListeners,
        followToastState: FollowToastState
    ) : OrderConfirmationState(title, event, banner, organizer, listeners, followToastState)

    /**
     * Replaces only the organizer, using the imported toggleFollow mapper with the new following
     * flag and both callbacks. The result is a Content even when this is Loading.
     */
    fun toggleFollow(
        following: Boolean,
        events: (OrderConfirmationEvents) -> Unit,
        effects: (() -> OrderConfirmationEffects) -> Unit
    ): OrderConfirmationState = Content(
        title = title,
        event = event,
        banner = banner,
        organizer = organizer.toggleFollow(
            following = following,
            events = events,
            effects = effects
        ),
        listeners = listeners,
        followToastState = followToastState
    )

    /**
     * Returns this unchanged unless the organizer is Content, so calling it while Loading, where
     * the organizer is Missing, has no effect.
     */
    fun showFollowToast(
        events: (OrderConfirmationEvents) -> Unit
    ): OrderConfirmationState = organizer.let { organizerState ->
        if (organizerState is OrderConfirmationOrganizerState.Content) {
            Content(
                title = title,
                event = event,
                banner = banner,
                organizer = organizerState,
                listeners = listeners,
                followToastState = if (organizerState.following) {
                    // When following, the toast names the organizer and shows its avatar. Either
                    // toast variant's onHide sends HideFollowToast through events.
                    FollowToastState.DisplayFollowed(
                        name = organizerState.name,
                        organizerAvatarState = organizerState.avatar,
                        onHide = {
                            events(OrderConfirmationEvents.HideFollowToast)
                        }
                    )
                } else {
                    FollowToastState.DisplayUnfollowed(
                        onHide = {
                            events(OrderConfirmationEvents.HideFollowToast)
                        }
                    )
                }
            )
        } else {
            this
        }
    }

    /**
     * Swaps only followToastState for Hidden and yields a Content whatever the current variant.
     */
    fun hideFollowToast(): OrderConfirmationState = Content(
        title = title,
        event = event,
        banner = banner,
        organizer = organizer,
        listeners = listeners,
        followToastState = FollowToastState.Hidden
    )
}
