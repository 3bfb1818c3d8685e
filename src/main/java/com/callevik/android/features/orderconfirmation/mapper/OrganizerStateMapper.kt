/*
 * Builds the organizer card state for the order confirmation screen and updates it when following
 * changes. toState makes the first card from OrganizerParams. toggleFollow later sets the
 * following flag on that card. Each click callback reports the press to the events sink and to the
 * effects sink. The effects sink receives a lambda that produces the effect.
 */
package com.callevik.android.features.orderconfirmation.mapper

import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationEffects
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationEvents
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrganizerParams
import com.callevik.android.features.orderconfirmation.ui.presentation.views.OrderConfirmationOrganizerState
import com.callevik.android.features.organizer.OrganizerAvatarState

/**
 * A card is built only for an organizer who is not yet followed and has a non-blank name;
 * otherwise the state is Missing.
 */
fun OrganizerParams.toState(
    events: (OrderConfirmationEvents) -> Unit,
    effects: (() -> OrderConfirmationEffects) -> Unit
): OrderConfirmationOrganizerState = if (!following && name.isNotBlank()) {
    OrderConfirmationOrganizerState.Content(
        id = id,
        avatar = image?.takeIf { it.isNotEmpty() }?.let { image ->
            OrganizerAvatarState.Content(image, name, verified)
        } ?: OrganizerAvatarState.Missing(name, verified),
        name = name,
        following = false,
        verified = verified,
        onFollowUnfollowClicked = {
            events(OrderConfirmationEvents.FollowPressed(true))
            effects { OrderConfirmationEffects.FollowPressed(true) }
        }
    )
} else {
    OrderConfirmationOrganizerState.Missing
}

fun OrderConfirmationOrganizerState.toggleFollow(
    following: Boolean,
    events: (OrderConfirmationEvents) -> Unit,
    effects: (() -> OrderConfirmationEffects) -> Unit
): OrderConfirmationOrganizerState = when (this) {
    is OrderConfirmationOrganizerState.Content -> copy(
        following = following,
        onFollowUnfollowClicked = {
            events(OrderConfirmationEvents.FollowPressed(!following))
            effects { OrderConfirmationEffects.FollowPressed(!following) }
        }
    )

    OrderConfirmationOrganizerState.Missing -> this
}
