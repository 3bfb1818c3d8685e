/*
 * Turns the arguments an order-confirmation screen is opened with into the screen's UI state. One
 * variant carries full event and organizer data from an event detail purchase; the other carries
 * only event and order ids after a ticket change. Each variant's toState builds the event, banner,
 * organizer and listener pieces and bundles them into a Content state. Clicks are never handled
 * here: they push an effect lambda through the effects callback, and the ticket tap records
 * analytics first. Titles are lambdas calling stringResource, so they only work when invoked
 * inside composition.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel

import androidx.compose.ui.res.stringResource
import com.callevik.android.features.orderconfirmation.R
import com.callevik.android.features.orderconfirmation.domain.analytics.OrderConfirmationAnalytics
import com.callevik.android.features.orderconfirmation.mapper.toState as toOrganizerState
import com.callevik.android.features.orderconfirmation.ui.presentation.views.OrderConfirmationBannerState
import com.callevik.android.features.orderconfirmation.ui.presentation.views.OrderConfirmationEventState
import com.callevik.android.features.orderconfirmation.ui.presentation.views.OrderConfirmationNavigationListeners
import com.callevik.android.features.orderconfirmation.ui.presentation.views.OrderConfirmationOrganizerState
import com.callevik.android.features.organizer.state.FollowToastState
import com.callevik.android.language.core.time.DateAndTime
import com.callevik.android.language.core.time.formatLongDate
import com.callevik.android.language.core.time.formatTime
import java.io.Serializable

/**
 * Serializable so the params can travel as a screen argument; every variant must be serializable
 * too.
 */
sealed class OrderConfirmationParams : Serializable {
    /**
     * Used when the full event and organizer details are already known, so the screen can show a
     * rich summary.
     */
    class FromEventDetail(
        val order: String,
        val event: EventParams,
        val organizer: OrganizerParams,
    ) : OrderConfirmationParams(), Serializable {

        // Formatted start date and time, or the event summary when the start is missing or invalid
        private fun getDescription(): String {
            // Null and empty start both fall back to the summary; a start that DateAndTime does
            // not parse as Valid falls back the same way through the safe cast below.
            return if (event.start.isNullOrEmpty()) {
                event.summary
            } else {
                (DateAndTime(event.start) as? DateAndTime.Valid)
                    ?.let {
                        val date = it.formatLongDate {
                            showWeekday = true
                            // The same flag is passed to both date and time formatting, so the two
                            // halves always use the same timezone choice.
                            onUserTimezone = event.online
                        }
                        val time = it.formatTime {
                            onUserTimezone = event.online
                        }
                        "$date · $time"
                    }
                    ?: event.summary
            }
        }

        /**
         * The event and organizer callbacks are only passed through to the organizer mapper;
         * analytics is used only by the view-tickets click.
         */
        internal override fun toState(
            events: (OrderConfirmationEvents) -> Unit,
            effects: (() -> OrderConfirmationEffects) -> Unit,
            analytics: OrderConfirmationAnalytics
        ): OrderConfirmationState {
            val orderSummary = OrderConfirmationEventState.Content(
                title = event.name,
                description = getDescription(),
                venue = event.venue.orEmpty(),
                image = event.image.orEmpty(),
                online = event.online,
            )

            // Description is a lambda that returns the event name, so it is read when the banner
            // asks for it rather than stored as a string.
            val voucher = OrderConfirmationBannerState.Content(
                image = event.image.orEmpty(),
                order = order,
                description = { event.name },
                onCalendarClicked = { effects { OrderConfirmationEffects.AddToCalendar } },
                onShareClicked = { effects { OrderConfirmationEffects.Share } },
            )

            // Organizer state comes from the aliased mapper, which receives both callbacks so
            // organizer actions can emit events and effects.
            val organizerState = organizer.toOrganizerState(events, effects)

            // Tracking runs before the navigation effect, so the ticket click is recorded even if
            // navigation closes this screen.
            val navigationListeners = OrderConfirmationNavigationListeners(
                onCloseClicked = { effects { OrderConfirmationEffects.Close } },
                onViewTicketsClicked = {
                    analytics.trackTicketClicked(
                        orderId = order,
                        eventId = event.id,
                    )
                    effects { OrderConfirmationEffects.GoToOrderDetail(order) }
                },
                onGoToDiscoverClicked = {
                    effects { OrderConfirmationEffects.GoToDiscover }
                }
            )

            return OrderConfirmationState.Content(
                title = {
                    stringResource(id = R.string.order_confirmation_order_confirmed)
                },
                event = orderSummary,
                banner = voucher,
                organizer = organizerState,
                listeners = navigationListeners,
                followToastState = FollowToastState.Hidden
            )
        }

        /**
         * Returns a copy with only the order replaced, and a null order becomes an empty string;
         * for example, params + "A1" yields the same event and organizer with order "A1".
         */
        operator fun plus(order: String?): OrderConfirmationParams =
            FromEventDetail(order = order.orEmpty(), event, organizer)
    }

    /**
     * Used after a ticket change, when only the ids are available, so the screen shows a reduced
     * layout.
     */
    class FromTicketChanges(
        val event: String,
        val order: String,
    ) : OrderConfirmationParams(), Serializable {

        internal override fun toState(
            events: (OrderConfirmationEvents) -> Unit,
            effects: (() -> OrderConfirmationEffects) -> Unit,
            analytics: OrderConfirmationAnalytics
        ): OrderConfirmationState {
            // No image or event name is known here, so both are left empty while the calendar and
            // share actions stay wired.
            val voucher = OrderConfirmationBannerState.Content(
                image = "",
                order = order,
                description = { "" },
                onCalendarClicked = { effects { OrderConfirmationEffects.AddToCalendar } },
                onShareClicked = { effects { OrderConfirmationEffects.Share } },
            )

            val navigationListeners = OrderConfirmationNavigationListeners(
                onCloseClicked = { effects { OrderConfirmationEffects.Close } },
                onViewTicketsClicked = {
                    analytics.trackTicketClicked(
                        orderId = order,
                        eventId = event,
                    )
                    effects { OrderConfirmationEffects.GoToOrderDetail(order) }
                },
                onGoToDiscoverClicked = {
                    effects { OrderConfirmationEffects.GoToDiscover }
                }
            )

            // Basic event and Missing organizer tell the views to skip the detailed summary and
            // organizer sections.
            return OrderConfirmationState.Content(
                title = {
                    stringResource(id = R.string.order_confirmation_transference_confirmed)
                },
                event = OrderConfirmationEventState.Basic,
                banner = voucher,
                organizer = OrderConfirmationOrganizerState.Missing,
                listeners = navigationListeners,
                followToastState = FollowToastState.Hidden
            )
        }
    }

    /**
     * The effects callback takes a lambda that produces the effect, so the receiver decides when
     * the effect object is actually built.
     */
    internal abstract fun toState(
        events: (OrderConfirmationEvents) -> Unit,
        effects: (() -> OrderConfirmationEffects) -> Unit,
        analytics: OrderConfirmationAnalytics
    ): OrderConfirmationState
}
