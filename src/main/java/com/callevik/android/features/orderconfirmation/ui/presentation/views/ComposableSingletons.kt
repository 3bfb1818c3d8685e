/*
 * Holds ready-made composable lambdas for the order confirmation screen: one draws the themed
 * close icon, and four render OrderConfirmationScreen with hand-built states covering a loaded
 * order with an organizer, the same order with the follow toast shown, an order without an
 * organizer, and loading. Each screen lambda builds its whole state object inside its body, so
 * every invocation creates new state, and all callbacks in it are empty, so taps change nothing.
 * The lambdas share no mutable state and can be invoked in any order.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.orderconfirmation.R
import com.callevik.android.features.organizer.OrganizerAvatarState
import com.callevik.android.features.organizer.state.FollowToastState
import com.callevik.android.marmalade.MarmaladeTheme

/**
 * As a Kotlin object, every val here is created once, on first access, and the same lambda
 * instance is reused by every caller; internal visibility keeps them inside this module.
 */
object `ComposableSingletons$OrderConfirmationScreenKt` {
    // Close button icon
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // stringResource can only be called during composition, which is why the description is
        // resolved inside this composable lambda; it yields the localized text read by
        // accessibility services. The tint comes from the theme's semantic foreground colour, so
        // the icon changes with the theme.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.order_confirmation_close_button_description),
            tint = MarmaladeTheme.semanticColors.core.foreground.base,
        )
    }

    // Content state with an organizer and no toast
    internal val lambda_2: @Composable () -> Unit = @Composable {
        // Title and banner description are passed as lambdas returning strings, so the screen
        // reads them only when it calls them. The event and banner constructors take positional
        // arguments that bind in declaration order, so reordering their parameters would silently
        // move these strings into other fields. The follow toggle is a no-op and isFollowing is
        // fixed at false, so the follow control never changes state here.
        OrderConfirmationScreen(
            state = com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationState.Content(
                title = { "Your order is confirmed" },
                event = OrderConfirmationEventState.Content(
                    "Sunset Yoga Flow at NoMo Hotel Rooftop",
                    "Fri, Aug 19 - 8pm",
                    "https://images.shiksha.com/mediadata/images/articles/1690284718phpoWwdGe.jpeg",
                    false,
                    "NoMo Hotel Rooftop"
                ),
                headerState = OrderConfirmationBannerState.Content(
                    "http://www.image.com",
                    "1234",
                    contentDescription = { "Event's name" },
                ),
                organizerState = OrderConfirmationOrganizerState.Content(
                    eventId = "1234",
                    organizerLogo = OrganizerAvatarState.Content(
                        imageUrl = "",
                        name = "Jamie Calloway",
                        isVerified = true
                    ),
                    organizerName = "Jamie Calloway",
                    isFollowing = false,
                    isFollowActionRunning = false,
                    toggleFollowOrganizer = {}
                ),
                navigationListeners = OrderConfirmationNavigationListeners(),
                followToastState = FollowToastState.Hidden
            )
        )
    }

    // Content state with the follow toast displayed
    internal val lambda_3: @Composable () -> Unit = @Composable {
        // Identical to the previous state except for followToastState: DisplayFollowed carries the
        // organizer's name and avatar for the toast, and its primary action callback does nothing,
        // so dismissing or acting on the toast leaves the state unchanged.
        OrderConfirmationScreen(
            state = com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationState.Content(
                title = { "Your order is confirmed" },
                event = OrderConfirmationEventState.Content(
                    "Sunset Yoga Flow at NoMo Hotel Rooftop",
                    "Fri, Aug 19 - 8pm",
                    "https://images.shiksha.com/mediadata/images/articles/1690284718phpoWwdGe.jpeg",
                    false,
                    "NoMo Hotel Rooftop"
                ),
                headerState = OrderConfirmationBannerState.Content(
                    "http://www.image.com",
                    "1234",
                    contentDescription = { "Event's name" },
                ),
                organizerState = OrderConfirmationOrganizerState.Content(
                    eventId = "1234",
                    organizerLogo = OrganizerAvatarState.Content(
                        imageUrl = "",
                        name = "Jamie Calloway",
                        isVerified = true
                    ),
                    organizerName = "Jamie Calloway",
                    isFollowing = false,
                    isFollowActionRunning = false,
                    toggleFollowOrganizer = {}
                ),
                navigationListeners = OrderConfirmationNavigationListeners(),
                followToastState = FollowToastState.DisplayFollowed(
                    organizerName = "Jamie Calloway",
                    organizerLogo = OrganizerAvatarState.Content(
                        imageUrl = "",
                        name = "Jamie Calloway",
                        isVerified = true
                    ),
                    onPrimaryActionRequested = { }
                )
            )
        )
    }

    // Content state without an organizer
    internal val lambda_4: @Composable () -> Unit = @Composable {
        // OrderConfirmationOrganizerState.Missing takes no organizer fields, so this state drops
        // the follow data entirely while keeping the same event and banner content.
        OrderConfirmationScreen(
            state = com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationState.Content(
                title = { "Your order is confirmed" },
                event = OrderConfirmationEventState.Content(
                    "Sunset Yoga Flow at NoMo Hotel Rooftop",
                    "Fri, Aug 19 - 8pm",
                    "https://images.shiksha.com/mediadata/images/articles/1690284718phpoWwdGe.jpeg",
                    false,
                    "NoMo Hotel Rooftop"
                ),
                headerState = OrderConfirmationBannerState.Content(
                    "http://www.image.com",
                    "1234",
                    contentDescription = { "Event's name" },
                ),
                organizerState = OrderConfirmationOrganizerState.Missing,
                navigationListeners = OrderConfirmationNavigationListeners(),
                followToastState = FollowToastState.Hidden
            )
        )
    }

    // Loading state
    internal val lambda_5: @Composable () -> Unit = @Composable {
        // Loading carries no event, banner or organizer data, and only the state argument is
        // passed, so any other parameters of OrderConfirmationScreen must fall back to their
        // defaults.
        OrderConfirmationScreen(
            state = com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationState.Loading
        )
    }
}
