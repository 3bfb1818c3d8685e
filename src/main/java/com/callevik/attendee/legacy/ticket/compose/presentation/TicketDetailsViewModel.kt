/*
 * Drives the ticket details screen in an MVI style. Each TicketDetailsEvent passes through
 * handleEvent to one handler, which replaces the view state, records analytics, emits one-shot
 * effects for the UI, or does several of these. Loading fetches the tickets for eventId and builds
 * the screen model. That model's callbacks are wired to event(), so user actions come back into
 * this ViewModel. A bookmark subscription then keeps the organizer's follower count and follow
 * flag in the Content state in step with follow results.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.obvilio.tickets.detail.model.TicketEvent
import com.obvilio.tickets.detail.model.TicketEventOrganizer
import com.callevik.android.analytics.Analytics
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.feature.bookmarks.domain.model.FailedFollow
import com.callevik.android.feature.bookmarks.domain.model.FailedUnfollow
import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulFollow
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulUnfollow
import com.callevik.android.features.tickets.detail.ui.model.BookmarkedOrganizer
import com.callevik.android.features.tickets.detail.ui.model.ShareTicketParams
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.android.ui.organizer.model.OrganizerListeners
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.attendee.legacy.ticket.compose.data.analytics.TicketDetailsAnalyticsEvent
import com.callevik.attendee.legacy.ticket.compose.data.analytics.TicketDetailsCategory
import com.callevik.attendee.legacy.ticket.compose.domain.CanOpenPkpassFiles
import com.callevik.attendee.legacy.ticket.compose.domain.CancelFreeOrder
import com.callevik.attendee.legacy.ticket.compose.domain.GetShareableEvent
import com.callevik.attendee.legacy.ticket.compose.domain.GetShareableTicket
import com.callevik.attendee.legacy.ticket.compose.domain.GetTickets
import com.callevik.attendee.legacy.ticket.compose.domain.NotifyTicketsChange
import com.callevik.attendee.legacy.ticket.compose.domain.SubscribeToOrganizerBookmarks
import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.EventTickets
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequest
import com.callevik.attendee.legacy.ticket.compose.domain.usecase.GetRefundRequest
import com.callevik.attendee.legacy.ticket.compose.presentation.reducer.GetTicketDetailsUiModel
import com.callevik.legacy.common.utilities.getSerializedName
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The assisted parameters eventId and notifyTicketsChange are supplied per instance through
 * Factory, and the rest come from injection. The initial Loading state has an empty onBack, so
 * back does nothing until load() replaces that state with loadingState().
 */
class TicketDetailsViewModel @AssistedInject constructor(
    private val getTickets: GetTickets,
    private val getShareableTicket: GetShareableTicket,
    private val canOpenPkpassFiles: CanOpenPkpassFiles,
    private val subscribeToOrganizerBookmarks: SubscribeToOrganizerBookmarks,
    private val cancelFreeOrder: CancelFreeOrder,
    private val getRefundRequest: GetRefundRequest,
    private val getShareableEvent: GetShareableEvent,
    private val getTicketDetailsUiModel: GetTicketDetailsUiModel,
    private val analytics: Analytics,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    @Assisted(EVENT_ID) private val eventId: String,
    @Assisted(NOTIFY_TICKETS_CHANGE) private val notifyTicketsChange: NotifyTicketsChange,
) : MviViewModel<TicketDetailsViewState, TicketDetailsEvent, TicketDetailsEffect>(
    initialState = TicketDetailsViewState.Loading(onBack = {}),
    dispatcher = dispatcher,
) {

    // Most branches delegate to a private handler. OnBack emits NavigateBack directly.
    // ViewRefundRequestDetail converts its payload with toRefundRequest() before handling it. Load
    // returns as soon as its job is launched, not when the tickets arrive.
    override suspend fun handleEvent(event: TicketDetailsEvent) {
        when (event) {
            is TicketDetailsEvent.Load -> load()
            is TicketDetailsEvent.OnRefundRequest -> onRefundRequest(event.orderId, event.isFreeOrder)
            is TicketDetailsEvent.OnSendTicket -> onSendTicket(event.shareTicketParams)
            is TicketDetailsEvent.OnBookmark -> onBookmarkedOrganizer(event.bookmarkedOrganizer)
            is TicketDetailsEvent.OnContactOrganizer -> onContactOrganizer(event.organizerId)
            is TicketDetailsEvent.OnPassbook -> onDownloadPassbook(event.barcode)
            is TicketDetailsEvent.OnReportEvent -> onReportEvent()
            is TicketDetailsEvent.OnAddToCalendar -> onAddToCalendar(event.event)
            is TicketDetailsEvent.OnAddToHomeScreen -> onAddToHomeScreen(
                eventName = event.eventName,
                orderId = event.orderId,
            )
            is TicketDetailsEvent.OnBack -> effect { TicketDetailsEffect.NavigateBack }
            is TicketDetailsEvent.OnEventDetails -> onViewEventDetail(event.event)
            is TicketDetailsEvent.OnViewOrganizerProfile -> onViewOrganizerProfile(event.organizer)
            is TicketDetailsEvent.OnViewMap -> onViewMap(event.event)
            is TicketDetailsEvent.OnFreeOrderRefundAttempt -> onTrackFreeOrderRefundAttempt()
            is TicketDetailsEvent.OnFreeOrderRefundAborted -> onTrackFreeOrderRefundAborted()
            is TicketDetailsEvent.ViewRefundRequestDetail -> onViewRefundDetail(
                refundRequest = event.refundRequest.toRefundRequest(),
            )
            is TicketDetailsEvent.OnShareEvent -> onShareEvent(event.event)
            is TicketDetailsEvent.OnGoToOnlineEvent -> onGoToOnlineEvent(event.digitalContentUrl)
        }
    }

    // Each Load starts its own job on the injected dispatcher. A null result from getTickets is
    // treated as a load failure, and any non-null result goes on to onTickets.
    private fun load(): Job = viewModelScope.launch(dispatcher) {
        state { loadingState() }

        getTickets(eventId)?.let {
            onTickets(eventTickets = it)
        } ?: onLoadError()
    }

    // Unlike the initial state, this onBack dispatches OnBack, which handleEvent turns into a
    // NavigateBack effect.
    private fun loadingState() = TicketDetailsViewState.Loading(
        onBack = { event(TicketDetailsEvent.OnBack) },
    )

    // The error message effect is emitted before NavigateBack, so the UI receives it while the
    // screen is still active.
    private fun onLoadError() {
        effect { TicketDetailsEffect.ShowMessageError }
        effect { TicketDetailsEffect.NavigateBack }
    }

    // The refund request and the pkpass capability are computed once per load and baked into the
    // UI model. Passing ::event lets every callback inside the model dispatch events back into
    // this ViewModel.
    private fun onTickets(eventTickets: EventTickets) {
        val ticketDetailsUIModel = getTicketDetailsUiModel(
            tickets = eventTickets,
            refundRequest = getRefundRequest.from(eventTickets),
            canOpenPkpassFiles = canOpenPkpassFiles(),
            eventDispatcher = ::event,
        )
        // The subscription runs in its own coroutine. Any bookmark emission handled while the
        // state is not yet Content is ignored by onOrganizerBookmarkEvent.
        setUpOrganizerBookmarkSubscription(ticketDetailsUIModel.eventInfo.organizer)
        state { ticketDetailsUIModel }
    }

    // Events without an organizer get no subscription. The flow is collected in viewModelScope, so
    // it lives as long as the ViewModel. Each emission is applied to whatever state.value holds at
    // that moment, not to the model built during loading.
    private fun setUpOrganizerBookmarkSubscription(organizerState: OrganizerState) {
        if (organizerState is OrganizerState.Content.HasOrganizer) {
            viewModelScope.launch(dispatcher) {
                subscribeToOrganizerBookmarks(id = organizerState.organizer.id)
                    .onEach { savedStateUser ->
                        state.value.onOrganizerBookmarkEvent(savedStateUser)
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    // This only acts on Content. If the organizer state is not HasOrganizer, the same organizer
    // state is written back unchanged. For any other view state the response is dropped.
    private fun TicketDetailsViewState.onOrganizerBookmarkEvent(response: SavedStateUser) =
        if (this is TicketDetailsViewState.Content) {
            val oldOrganizerState = eventInfo.organizer
            val newOrganizerState =
                if (oldOrganizerState is OrganizerState.Content.HasOrganizer) {
                    OrganizerState.Content.HasOrganizer(
                        organizer = oldOrganizerState.organizer.onNewBookmarkStatus(
                            isNewlyBookmarked = response.isFollowing(),
                        ),
                    )
                } else {
                    oldOrganizerState
                }
            state { plus(newOrganizerState) }
        } else {
            // No-op
        }

    // A failed unfollow leaves the user following, and a failed follow leaves them not following.
    // So a failure yields the status from before the attempt, and onNewBookmarkStatus then leaves
    // the count unchanged.
    private fun SavedStateUser.isFollowing(): Boolean = when (this) {
        is FailedUnfollow -> true
        is FailedFollow -> false
        is SuccessfulFollow -> true
        is SuccessfulUnfollow -> false
    }

    // Suppose isFollowing is false with 10 followers. SuccessfulFollow gives 11 and isFollowing
    // true. A later FailedUnfollow maps to true, which matches the current flag, so the count
    // stays 11. An unfollow at 0 stays at 0 because of coerceAtLeast. The bookmark listener is
    // rebuilt so the next tap asks for the opposite of the new status, while onOrganizerClicked is
    // carried over unchanged.
    private fun OrganizerUI.onNewBookmarkStatus(isNewlyBookmarked: Boolean) =
        copy(
            numberOfFollowers = when {
                isNewlyBookmarked == isFollowing -> numberOfFollowers

                isNewlyBookmarked -> numberOfFollowers + 1

                else -> (numberOfFollowers - 1).coerceAtLeast(0)
            },
            isFollowing = isNewlyBookmarked,
            listeners = OrganizerListeners(
                onOrganizerClicked = listeners.onOrganizerClicked,
                onOrganizerBookmarked = {
                    event(
                        TicketDetailsEvent.OnBookmark(
                            BookmarkedOrganizer(
                                id = id,
                                name = name,
                                isBookmarked = !isNewlyBookmarked,
                            ),
                        ),
                    )
                },
            ),
        )

    // Converts the UI share parameters into a shareable ticket before handing it to the UI as an
    // effect.
    private fun onSendTicket(shareTicketParams: ShareTicketParams) {
        val shareableTicket = getShareableTicket.from(shareTicketParams)
        effect { TicketDetailsEffect.ShareTicket(shareableTicket) }
    }

    private fun onReportEvent() {
        effect { TicketDetailsEffect.ReportEvent }
    }

    private fun onDownloadPassbook(barcode: String) {
        effect { TicketDetailsEffect.PassbookPressed(barcode) }
    }

    // Only emits an effect; the follow flag and count here change only when the bookmark
    // subscription emits a result.
    private fun onBookmarkedOrganizer(bookmarkedOrganizer: BookmarkedOrganizer) {
        effect { TicketDetailsEffect.HandleOrganizerBookmark(bookmarkedOrganizer) }
    }

    // Analytics uses the tapped event's own id here, not the eventId passed to the ViewModel.
    private fun onAddToCalendar(event: TicketEvent) {
        analytics.trackEvent(
            event = TicketDetailsAnalyticsEvent.AddToCalendar(eventId = event.id),
        )
        effect { TicketDetailsEffect.AddEventToCalendar(event) }
    }

    // Like onAddToCalendar, this tracks the tapped event's id before emitting the effect.
    private fun onViewMap(event: TicketEvent) {
        analytics.trackEvent(
            event = TicketDetailsAnalyticsEvent.ViewMap(eventId = event.id),
        )
        effect { TicketDetailsEffect.OpenMapForEvent(event = event) }
    }

    // The free flag chooses between cancelling the order here and sending the user to the refund
    // form.
    private suspend fun onRefundRequest(orderId: String, isFreeOrder: Boolean) {
        if (isFreeOrder) onRefundFreeOrderRequest(orderId) else onRefundNonFreeOrderRequest(orderId)
    }

    // Nothing is cancelled here; the attempt is tracked and the refund form effect carries the
    // orderId.
    private fun onRefundNonFreeOrderRequest(orderId: String): Job = viewModelScope.launch {
        analytics.trackEvent(TicketDetailsAnalyticsEvent.RefundRequestAttempt(eventId = eventId))
        effect { TicketDetailsEffect.OpenRefundForm(orderId) }
    }

    // The steps run in order: cancel, notify, track, then navigate to tickets. An Exception at any
    // step skips the remaining steps and shows the refund error toast instead, so a failure in
    // notify or analytics also shows that toast even though the cancel call already returned.
    private suspend fun onRefundFreeOrderRequest(orderId: String): Job = viewModelScope.launch {
        try {
            cancelFreeOrder(orderId)
            notifyTicketsChange()
            analytics.trackEvent(TicketDetailsAnalyticsEvent.CancelFreeOrderSuccess(eventId = eventId))

            effect { TicketDetailsEffect.OpenTicketsFragment }
        } catch (e: Exception) {
            effect { TicketDetailsEffect.ShowRefundErrorToast }
        }
    }

    // The first argument labels the source screen as "Ticket details"; the id comes from the
    // tapped event.
    private fun onViewEventDetail(event: TicketEvent) {
        analytics.trackEvent(
            event = TicketDetailsAnalyticsEvent.ViewEventDetail("Ticket details", eventId = event.id),
        )
        effect {
            TicketDetailsEffect.OpenEventDetailView(event = event)
        }
    }

    // Tracks the organizer by name together with this screen's eventId.
    private fun onViewOrganizerProfile(organizer: TicketEventOrganizer) {
        analytics.trackEvent(
            event = TicketDetailsAnalyticsEvent.ViewOrganizer(
                organizerName = organizer.name,
                eventId = eventId,
            ),
        )
        effect {
            TicketDetailsEffect.OpenOrganizerProfile(organizer)
        }
    }

    private fun onAddToHomeScreen(eventName: String, orderId: String) {
        effect { TicketDetailsEffect.AddEventShortcutToHomeScreen(eventName, orderId) }
    }

    // Records analytics only; no state or effect changes.
    private fun onTrackFreeOrderRefundAborted() {
        analytics.trackEvent(
            event = TicketDetailsAnalyticsEvent.CancelFreeOrderAborted(eventId = eventId),
        )
    }

    // Records analytics only; no state or effect changes.
    private fun onTrackFreeOrderRefundAttempt() {
        analytics.trackEvent(
            event = TicketDetailsAnalyticsEvent.CancelFreeOrderAttempt(eventId = eventId),
        )
    }

    // The status is tracked by its serialized name. The Available value is converted again with
    // toRefundRequest() for the effect.
    private fun onViewRefundDetail(refundRequest: RefundRequest.Available) {
        analytics.trackEvent(
            event = TicketDetailsAnalyticsEvent.ViewRefundDetail(
                statusName = refundRequest.status.getSerializedName(),
                eventId = eventId,
            ),
        )
        effect {
            TicketDetailsEffect.OpenRefundDetailView(
                refundRequest = refundRequest.toRefundRequest(),
            )
        }
    }

    // The shareable event is built inside the effect lambda, tagged with
    // TicketDetailsCategory.name as its destination.
    private fun onShareEvent(event: TicketEvent) {
        effect {
            TicketDetailsEffect.OpenEventShareSheet(
                sharableEvent = getShareableEvent(
                    event = event,
                    destination = TicketDetailsCategory.name,
                ),
            )
        }
    }

    // The attempt is tracked with the organizer id before the contact effect is emitted.
    private fun onContactOrganizer(organizerId: String) {
        analytics.trackEvent(
            event = TicketDetailsAnalyticsEvent.ContactOrganizerAttempt(
                organizerId = organizerId,
            ),
        )
        effect { TicketDetailsEffect.ContactOrganizer(organizerId = organizerId) }
    }

    // Analytics uses this screen's eventId, while the effect carries the URL unchanged.
    private fun onGoToOnlineEvent(digitalContentUrl: String) {
        analytics.trackEvent(TicketDetailsAnalyticsEvent.ViewDigitalLinksPage(eventId = eventId))
        effect { TicketDetailsEffect.GoToOnlineEvent(digitalContentUrl = digitalContentUrl) }
    }

    // These keys pair each @Assisted constructor parameter with the matching Factory parameter.
    companion object {
        private const val EVENT_ID = "event_id"
        private const val NOTIFY_TICKETS_CHANGE = "notify_tickets_change"

        /**
         * The returned factory ignores modelClass and always builds a TicketDetailsViewModel, then
         * casts it to T without a check. It suits only providers that request this ViewModel type.
         */
        fun providesFactory(
            assistedFactory: Factory,
            notifyTicketsChange: NotifyTicketsChange,
            eventId: String,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(
                        eventId = eventId,
                        notifyTicketsChange = notifyTicketsChange,
                    ) as T
                }
            }
        }
    }

    // Dagger generates the implementation; callers supply only the two assisted values.
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted(EVENT_ID) eventId: String,
            @Assisted(NOTIFY_TICKETS_CHANGE) notifyTicketsChange: NotifyTicketsChange,
        ): TicketDetailsViewModel
    }
}
