/*
 * Drives the ticket details screen for one event, turning UI events into view state, one-off
 * effects and analytics calls. handleEvent sends each TicketDetailsEvent to one handler, and most
 * handlers only track analytics and emit an effect, leaving navigation, sharing and system actions
 * to the view. Load fetches the event's tickets and builds the screen model through
 * GetTicketDetailsUiModel, passing ::event so that taps in that model come back through
 * handleEvent. When an organizer is present, it also subscribes to bookmark results that patch the
 * organizer's follow state in the current Content state. The event id and the tickets-change
 * notifier are supplied per screen through the assisted Factory.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.callevik.android.di.DefaultDispatcher
import com.obvilio.tickets.detail.model.BookmarkedOrganizer
import com.obvilio.tickets.detail.model.eventtickets.EventTickets
import com.obvilio.tickets.detail.model.eventtickets.TicketEvent
import com.obvilio.tickets.detail.model.eventtickets.TicketEventOrganizer
import com.obvilio.tickets.detail.model.refundrequest.RefundRequest
import com.obvilio.tickets.detail.usecase.CancelFreeOrder
import com.obvilio.tickets.detail.usecase.GetRefundRequest
import com.obvilio.tickets.detail.usecase.GetTickets
import com.obvilio.tickets.detail.usecase.NotifyTicketsChange
import com.obvilio.tickets.detail.usecase.SubscribeToOrganizerBookmarks
import com.callevik.android.analytics.Analytics
import com.callevik.android.feature.bookmarks.domain.model.FailedFollow
import com.callevik.android.feature.bookmarks.domain.model.FailedUnfollow
import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulFollow
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulUnfollow
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsAnalyticsEvent.AddToCalendar
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsAnalyticsEvent.CancelFreeOrderAborted
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsAnalyticsEvent.CancelFreeOrderAttempt
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsAnalyticsEvent.CancelFreeOrderSuccess
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsAnalyticsEvent.ContactOrganizerAttempt
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsAnalyticsEvent.RefundRequestAttempt
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsAnalyticsEvent.ViewDigitalLinksPage
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsAnalyticsEvent.ViewEventDetail
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsAnalyticsEvent.ViewMap
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsAnalyticsEvent.ViewOrganizer
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsAnalyticsEvent.ViewRefundDetail
import com.callevik.android.features.tickets.detail.ui.analytics.TicketDetailsCategory
import com.callevik.android.features.tickets.detail.ui.domain.CanOpenPkpassFiles
import com.callevik.android.features.tickets.detail.ui.domain.GetShareableEvent
import com.callevik.android.features.tickets.detail.ui.domain.GetShareableTicket
import com.callevik.android.features.tickets.detail.ui.model.ShareTicketParams
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.AddEventShortcutToHomeScreen
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.AddEventToCalendar
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.ContactOrganizer
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.GoToOnlineEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.HandleOrganizerBookmark
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.NavigateBack
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.OpenEventDetailView
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.OpenEventShareSheet
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.OpenMapForEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.OpenOrganizerProfile
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.OpenRefundDetailView
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.OpenRefundForm
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.OpenTicketsFragment
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.PassbookPressed
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.ReportEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.ShareTicket
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.ShowMessageError
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.ShowRefundErrorToast
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.Load
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnAddToCalendar
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnAddToHomeScreen
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnBack
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnBookmark
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnContactOrganizer
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnEventDetails
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnFreeOrderRefundAborted
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnFreeOrderRefundAttempt
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnGoToOnlineEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnPassbook
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnRefundRequest
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnReportEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnSendTicket
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnShareEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnViewMap
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.OnViewOrganizerProfile
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent.ViewRefundRequestDetail
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState
import com.callevik.android.features.tickets.detail.ui.presentation.mappers.toRefundRequest
import com.callevik.android.features.tickets.detail.ui.presentation.reducer.GetTicketDetailsUiModel
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.android.ui.organizer.model.OrganizerListeners
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.legacy.common.utilities.getSerializedName
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The initial Loading state gets an empty lambda, so nothing is raised through it until load
 * replaces it with loadingState, whose lambda sends OnBack. The injected dispatcher goes to
 * MviViewModel and also runs the load and bookmark-subscription coroutines.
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
    @Assisted private val eventId: String,
    @Assisted private val notifyTicketsChange: NotifyTicketsChange
) : MviViewModel<TicketDetailsViewState, TicketDetailsEvent, TicketDetailsEffect>(
    initialState = TicketDetailsViewState.Loading({}),
    dispatcher = dispatcher
) {
    // The handler for ViewRefundRequestDetail receives the payload after toRefundRequest has
    // converted it. OnBack needs no handler and becomes a NavigateBack effect here.
    override suspend fun handleEvent(event: TicketDetailsEvent) {
        when (event) {
            is Load -> load()
            is OnSendTicket -> onSendTicket(event.shareTicketParams)
            is OnBookmark -> onBookmarkedOrganizer(event.bookmarkedOrganizer)
            is OnPassbook -> onDownloadPassbook(event.barcode)
            is OnReportEvent -> onReportEvent()
            is OnAddToCalendar -> onAddToCalendar(event.event)
            is OnViewMap -> onViewMap(event.event)
            is OnBack -> effect { NavigateBack }
            is ViewRefundRequestDetail -> onViewRefundDetail(event.refundRequest.toRefundRequest())
            is OnRefundRequest -> onRefundRequest(event.orderId, event.isFreeOrder)
            is OnEventDetails -> onViewEventDetail(event.event)
            is OnAddToHomeScreen -> onAddToHomeScreen(event.eventName, event.orderId)
            is OnViewOrganizerProfile -> onViewOrganizerProfile(event.organizer)
            is OnFreeOrderRefundAborted -> onTrackFreeOrderRefundAborted()
            is OnFreeOrderRefundAttempt -> onTrackFreeOrderRefundAttempt()
            is OnShareEvent -> onShareEvent(event.event)
            is OnContactOrganizer -> onContactOrganizer(event.organizerId)
            is OnGoToOnlineEvent -> onGoToOnlineEvent(event.digitalContentUrl)
        }
    }

    // The state switches to loading before the fetch, so a repeated Load shows the spinner again.
    // onTickets returns Unit, which is non-null, so the elvis reaches onLoadError only when
    // getTickets returns null.
    private fun load() = viewModelScope.launch(dispatcher) {
        state { loadingState() }
        getTickets(eventId)?.let(::onTickets) ?: onLoadError()
    }

    // The lambda raises OnBack as an ordinary event, so it passes through handleEvent and ends as
    // a NavigateBack effect, like any other back action.
    private fun loadingState() = TicketDetailsViewState.Loading {
        event(OnBack)
    }

    // The error message is emitted before NavigateBack, so the view receives the message first and
    // then leaves the screen.
    private fun onLoadError() {
        effect { ShowMessageError }
        effect { NavigateBack }
    }

    // The screen model combines the tickets, the refund request GetRefundRequest derives from
    // them, and whether pkpass files can be opened. Passing ::event lets the model's callbacks
    // feed new events into handleEvent. The subscription starts before the state is set, but its
    // updates read the state when they arrive and are dropped until it is Content.
    private fun onTickets(ticketEventTickets: EventTickets) {
        val ticketsUi = getTicketDetailsUiModel(
            ticketEventTickets,
            getRefundRequest.from(ticketEventTickets),
            canOpenPkpassFiles(),
            onEvent = ::event
        )

        setUpOrganizerBookmarkSubscription(ticketsUi.eventInfo.organizer)
        state { ticketsUi }
    }

    // Nothing is subscribed when the organizer state is not HasOrganizer. The flow is obtained
    // inside a launched coroutine and then collected by launchIn in viewModelScope, so collection
    // lasts until the view model is cleared. Each emission reads state.value at that moment, so it
    // patches the latest state, not the one seen at subscription time.
    private fun setUpOrganizerBookmarkSubscription(organizer: OrganizerState) {
        if (organizer is OrganizerState.Content.HasOrganizer) {
            viewModelScope.launch(dispatcher) {
                subscribeToOrganizerBookmarks(organizer.organizer.id).onEach {
                    onOrganizerBookmarkEvent(state.value, it)
                }.launchIn(viewModelScope)
            }
        }
    }

    // Results that arrive while the screen is not Content, for example during Loading, are
    // ignored. A failed unfollow leaves the organizer followed and a failed follow leaves it
    // unfollowed, so the flag always matches what the result implies.
    private fun onOrganizerBookmarkEvent(viewState: TicketDetailsViewState, response: SavedStateUser) {
        if (viewState is TicketDetailsViewState.Content) {
            val currentOrganizer = viewState.eventInfo.organizer

            val newOrganizer = if (currentOrganizer is OrganizerState.Content.HasOrganizer) {
                // This when is used as a value and has no else branch, so these four result types
                // must cover every SavedStateUser; a new subtype will not compile until it is
                // mapped here.
                val bookmarked = when (response) {
                    is FailedUnfollow, is SuccessfulFollow -> true
                    is FailedFollow, is SuccessfulUnfollow -> false
                }

                OrganizerState.Content.HasOrganizer(
                    organizer = currentOrganizer.organizer.onNewBookmarkStatus(isBookmarked = bookmarked)
                )
            } else {
                currentOrganizer
            }

            // When there is no organizer, the unchanged organizer state is passed to plus inside
            // the state block.
            state { plus(newOrganizer) }
        }
    }

    // The follower count changes only when the following status flips. With 10 followers and
    // isFollowing false, a true result gives 11. If already following, a true result keeps 10.
    // With 0 followers, an unfollow stays at 0 because of coerceAtLeast. The follow toggle is
    // rebuilt so its next tap sends OnBookmark with the opposite of the new status; the organizer
    // click listener is carried over unchanged.
    private fun OrganizerUI.onNewBookmarkStatus(isBookmarked: Boolean) =
        copy(
            numberOfFollowers = if (isBookmarked != this.isFollowing) {
                if (isBookmarked) {
                    numberOfFollowers + 1
                } else {
                    (numberOfFollowers - 1).coerceAtLeast(0)
                }
            } else {
                numberOfFollowers
            },
            isFollowing = isBookmarked,
            listeners = OrganizerListeners(
                onOrganizerClicked = listeners.onOrganizerClicked,
                onFollowUnfollow = {
                    event(
                        OnBookmark(
                            BookmarkedOrganizer(
                                id = id,
                                name = name,
                                bookmarked = !isBookmarked
                            )
                        )
                    )
                }
            )
        )

    // The shareable ticket is built from the params on the calling thread, before the ShareTicket
    // effect is emitted.
    private fun onSendTicket(params: ShareTicketParams) {
        val ticket = getShareableTicket.from(params)
        effect { ShareTicket(ticket) }
    }

    private fun onReportEvent() {
        effect { ReportEvent }
    }

    private fun onDownloadPassbook(barcode: String) {
        effect { PassbookPressed(barcode) }
    }

    // No follow or unfollow work happens here; the bookmark is only handed to the view as an
    // effect.
    private fun onBookmarkedOrganizer(organizer: BookmarkedOrganizer) {
        effect { HandleOrganizerBookmark(organizer) }
    }

    // Tracking uses the TicketEvent's own id, not the eventId the view model was created with, as
    // onViewMap and onViewEventDetail also do.
    private fun onAddToCalendar(event: TicketEvent) {
        analytics.trackEvent(AddToCalendar(eventId = event.id))
        effect { AddEventToCalendar(event) }
    }

    private fun onViewMap(event: TicketEvent) {
        analytics.trackEvent(ViewMap(eventId = event.id))
        effect { OpenMapForEvent(event) }
    }

    // This runs on viewModelScope's own dispatcher, not the injected one. For a free order,
    // cancellation, the tickets-change notice, success tracking and navigation to the tickets
    // screen happen in that order. If any of them throws, the rest are skipped and only the refund
    // error toast is emitted. A paid order is not cancelled here: the attempt is tracked and the
    // refund form for orderId is opened.
    @SuppressWarnings("TooGenericExceptionCaught")
    private fun onRefundRequest(orderId: String, isFreeOrder: Boolean) = viewModelScope.launch {
        if (isFreeOrder) {
            try {
                cancelFreeOrder(orderId)
                notifyTicketsChange()
                analytics.trackEvent(CancelFreeOrderSuccess(eventId = eventId))
                effect { OpenTicketsFragment }
            } catch (exception: Exception) {
                effect { ShowRefundErrorToast }
            }
        } else {
            analytics.trackEvent(RefundRequestAttempt(eventId = eventId))
            effect { OpenRefundForm(orderId) }
        }
    }

    // Tracking uses the TicketEvent's id together with the fixed label naming this screen.
    private fun onViewEventDetail(event: TicketEvent) {
        analytics.trackEvent(ViewEventDetail(label = "Ticket details", eventId = event.id))
        effect { OpenEventDetailView(event) }
    }

    // Tracking uses the organizer's name and the view model's eventId, not an organizer id.
    private fun onViewOrganizerProfile(organizer: TicketEventOrganizer) {
        analytics.trackEvent(ViewOrganizer(organizerName = organizer.name, eventId = eventId))
        effect { OpenOrganizerProfile(organizer) }
    }

    // Pass-through only: no analytics is tracked, and the view receives the event name and order
    // id.
    private fun onAddToHomeScreen(eventName: String, orderId: String) {
        effect { AddEventShortcutToHomeScreen(eventName, orderId) }
    }

    // Tracking only, with no state change or effect. The cancellation itself happens in
    // onRefundRequest when a free order is submitted.
    private fun onTrackFreeOrderRefundAborted() {
        analytics.trackEvent(CancelFreeOrderAborted(eventId = eventId))
    }

    // Tracking only. This is kept apart from the cancel call, so an attempt is recorded even if
    // the user then aborts.
    private fun onTrackFreeOrderRefundAttempt() {
        analytics.trackEvent(CancelFreeOrderAttempt(eventId = eventId))
    }

    // handleEvent has already converted the request with toRefundRequest, and it is converted
    // again for the effect. Analytics receives the status as its serialized name.
    private fun onViewRefundDetail(refundRequest: RefundRequest.Available) {
        analytics.trackEvent(ViewRefundDetail(refundRequestStatus = refundRequest.status.getSerializedName(), eventId = eventId))
        effect { OpenRefundDetailView(refundRequest.toRefundRequest()) }
    }

    // The share source comes from TicketDetailsCategory.name, and unlike most navigation handlers
    // here, no analytics event is tracked.
    private fun onShareEvent(event: TicketEvent) {
        effect {
            OpenEventShareSheet(
                event = getShareableEvent(event = event, shareSource = TicketDetailsCategory.name)
            )
        }
    }

    // Tracking carries only the organizer id, with no event id.
    private fun onContactOrganizer(organizerId: String) {
        analytics.trackEvent(ContactOrganizerAttempt(organizerId = organizerId))
        effect { ContactOrganizer(organizerId) }
    }

    // The URL is passed to the effect as given, with no checks here; the page view is tracked
    // under the view model's eventId.
    private fun onGoToOnlineEvent(digitalContentUrl: String) {
        analytics.trackEvent(ViewDigitalLinksPage(eventId = eventId))
        effect { GoToOnlineEvent(digitalContentUrl) }
    }

    // Dagger supplies the constructor's other dependencies. Callers pass eventId and
    // notifyTicketsChange, so each screen gets its own event and change notifier.
    @AssistedFactory
    interface Factory {
        fun create(
            eventId: String,
            notifyTicketsChange: NotifyTicketsChange
        ): TicketDetailsViewModel
    }

    // Wraps the assisted factory for ViewModelProvider, binding this screen's eventId and notifier
    // into the closure.
    companion object {
        fun providesFactory(
            assistedFactory: Factory,
            notifyTicketsChange: NotifyTicketsChange,
            eventId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored and this view model is always built, so the unchecked cast
            // only holds when the caller requests TicketDetailsViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(eventId, notifyTicketsChange) as T
            }
        }
    }
}
