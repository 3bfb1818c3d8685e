package com.callevik.android.features.tickets.lists.ui.presentation.mappers

import com.obvilio.tickets.list.models.Order
import com.callevik.android.features.tickets.lists.ui.model.OrderSubState
import com.callevik.android.features.tickets.lists.ui.model.OrderUiState
import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListEffects
import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListEvents
import com.callevik.android.features.tickets.lists.ui.views.TicketInfo
import com.callevik.android.features.tickets.lists.ui.views.TicketState
import com.callevik.features.attendee.tickets.domain.models.Categorizable
import com.callevik.features.attendee.tickets.domain.models.OrderType
import com.callevik.features.attendee.tickets.domain.models.OrdersCategoryState
import com.callevik.features.attendee.tickets.domain.models.Page
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

fun OrdersCategoryState.toUi(
    type: OrderType,
    events: (TicketListEvents) -> Unit,
    effects: (() -> TicketListEffects) -> Unit
): OrderUiState = when (this) {
    // An empty result still offers an action, which opens the "where are my tickets" help.
    OrdersCategoryState.Content.Empty -> OrderUiState.Empty { effects { TicketListEffects.OpenWhereAreMyTickets } }
    is OrdersCategoryState.Content.Cached -> toUi(type)
    is OrdersCategoryState.Content.Network -> toUi(type, events, effects)
    is OrdersCategoryState.Error -> OrderUiState.Error(error) { events(TicketListEvents.Fetch(type)) }
    else -> OrderUiState.Loading
}

/**
 * Cached orders are shown without click handling or paging. Their ticket taps do nothing and
 * fetchMore is a no-op, so only network content is interactive.
 */
private fun OrdersCategoryState.Content.Cached.toUi(type: OrderType): OrderUiState = OrderUiState.Content(
    orders = orders.toTicketState(type) {},
    state = OrderSubState.Idle,
    onLoadMore = {}
)

private fun OrdersCategoryState.Content.Network.toUi(
    type: OrderType,
    events: (TicketListEvents) -> Unit,
    effects: (() -> TicketListEffects) -> Unit
): OrderUiState = OrderUiState.Content(
    orders = orders.toTicketState(type, effects),
    state = state.toUiState(type, events),
    // Only a page with a next cursor asks for more: after the last page the store has nothing to
    // fetch and the section would stay in Fetching.
    onLoadMore = { if (nextPage is Page.HasNext) events(TicketListEvents.Fetch(type)) }
)

private fun Categorizable.toUiState(type: OrderType, events: (TicketListEvents) -> Unit): OrderSubState = when (this) {
    // Categorizable is an open interface: anything other than loading or an error (Idle) is idle.
    OrdersCategoryState.Loading -> OrderSubState.Fetching
    is OrdersCategoryState.Error -> OrderSubState.Error { events(TicketListEvents.Fetch(type)) }
    else -> OrderSubState.Idle
}

/**
 * Group list of items by year, and sort by date depending on the [OrderType] received.
 */
private fun List<Order>.toTicketState(type: OrderType, effects: (() -> TicketListEffects) -> Unit): ImmutableList<Pair<String, ImmutableList<TicketState>>> = this
    .groupBy { item -> item.startDate.take(item.startDate.indexOf("-")) } // groups by year
    .map { (year, list) -> year.clearCurrentYear(type) to list.sortedWith(type.ticketOrder()).map { it.toUi(type, effects) }.toImmutableList() } // maps the year to the list of items, and sort it
    .sortedWith(type.yearOrder()) // sort by year
    .toImmutableList()

/**
 * Blanks the year label only for the current year in the upcoming list. Because this runs before
 * yearOrder, the "" key sorts ahead of every year string in ascending order, so the unlabeled
 * current-year group stays first. toInt throws if the year prefix is not numeric.
 */
private fun String.clearCurrentYear(type: OrderType) = if (this.toInt() == LocalDate.now().year && type == OrderType.UPCOMING) "" else this


/**
 * Convert from [Order] to [TicketState]
 */
private fun Order.toUi(type: OrderType, effects: (() -> TicketListEffects) -> Unit): TicketState = TicketState.Content(
    info = TicketInfo(
        title = event.name,
        date = startDate.toReadableDate(online = event.online),
        image = event.image,
        numberOfTickets = tickets.size,
        actionRequired = pending.isNotEmpty(),
        past = type == OrderType.PAST,
        onClicked = { effects { TicketListEffects.OpenTicketDetail(type, id, event.id) } }
    )
)

/**
 * Formats an ISO date time as a readable date with a time in the locale's 12h or 24h style.
 */
private fun String.toReadableDate(locale: Locale = Locale.getDefault(), online: Boolean): String {
    val inputFormatter = DateTimeFormatter.ISO_DATE_TIME
    val outputFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy 'at' " + locale.timePattern)
    // The input must be an ISO date-time. LocalDateTime keeps the wall-clock time as written and
    // drops any offset or zone, so no time-zone conversion happens here.
    return LocalDateTime.parse(this, inputFormatter).format(outputFormatter)
}

private fun Locale.is24hFormat(): Boolean {
    // Passing null for the date style asks for the locale's short time-only pattern. A capital H
    // marks the 0–23 hour field, as in "HH:mm"; 12-hour locales use h with an am/pm marker, as in
    // "h:mm a".
    val pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(null, FormatStyle.SHORT, IsoChronology.INSTANCE, this)
    return pattern.contains("H")
}

private val Locale.timePattern: String
    get() = if (is24hFormat()) "H:mm" else "h:mm a"

/**
 * Ordering [Order]s by start date depending on the [OrderType]
 */
private fun OrderType.ticketOrder(): Comparator<Order> = when (this) {
    // Start dates are compared as strings. ISO timestamps in one shared format sort
    // chronologically this way, for example "2024-03-01T…" before "2024-11-01T…".
    OrderType.UPCOMING -> compareBy<Order> { it.startDate }
    OrderType.PAST -> compareByDescending<Order> { it.startDate }
}

/**
 * Ordering year groups depending on the [OrderType]
 */
private fun OrderType.yearOrder(): Comparator<Pair<String, List<TicketState>>> = when (this) {
    // Year keys are compared as strings, which matches numeric order for four-digit years.
    OrderType.UPCOMING -> compareBy { it.first }
    OrderType.PAST -> compareByDescending { it.first }
}
