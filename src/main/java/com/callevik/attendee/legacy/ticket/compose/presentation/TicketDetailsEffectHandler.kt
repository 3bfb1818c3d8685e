/*
 * Carries out the one-off effects of the ticket details screen, dispatching each
 * `TicketDetailsEffect` to navigation, a share sheet, a toast, an error message or a background
 * submission. The handler is built through the assisted `Factory`, which supplies the screen's
 * event id and analytics category. Those two values, not the effect, feed the report, passbook,
 * refund form and contact organizer routes. The caller passes the hosting fragment on each call,
 * since it supplies string resources and the coroutine scope.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation

import androidx.lifecycle.lifecycleScope
import com.obvilio.tickets.detail.model.TicketEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect
import com.callevik.android.shared.presentation.share.OpenShareSheet
import com.callevik.android.ui.toasts.ToastManager
import com.callevik.attendee.R
import com.callevik.attendee.legacy.analytics.affiliateCodeEventTicketList
import com.callevik.attendee.legacy.ticket.compose.di.SubmitBookmarkedOrganizer
import com.callevik.attendee.legacy.ticket.compose.domain.ShowErrorMessage
import com.callevik.attendee.legacy.ticket.compose.presentation.navigation.ExternalNavigation
import com.callevik.attendee.legacy.ticket.compose.presentation.usecase.OpenTicketShareSheet
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.fragments.CommonFragment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class TicketDetailsEffectHandler @AssistedInject constructor(
    private val openTicketShareSheet: OpenTicketShareSheet,
    private val openEventShareSheet: OpenShareSheet,
    private val submitBookmarkedOrganizer: SubmitBookmarkedOrganizer,
    private val setAffiliateCode: SetAffiliateCode,
    private val externalNavigation: ExternalNavigation,
    private val toastManager: ToastManager,
    private val showErrorMessage: ShowErrorMessage,
    @Assisted("eventId")
    private val eventId: String,
    @Assisted private val analyticsCategory: AnalyticsCategory,
) {

    /**
     * Each effect triggers exactly one action, with no return value. The caller's fragment must be
     * attached, because it is read for resources and its lifecycle scope.
     */
    fun handle(fragment: CommonFragment<*>, effect: TicketDetailsEffect) {
        when (effect) {
            is TicketDetailsEffect.NavigateBack -> {
                externalNavigation.navigateBack()
            }
            is TicketDetailsEffect.ReportEvent -> {
                externalNavigation.toReportEvent(eventId, analyticsCategory)
            }
            is TicketDetailsEffect.ShareTicket -> {
                openTicketShareSheet(effect.shareableTicket)
            }
            is TicketDetailsEffect.PassbookPressed -> {
                // The screen's event id is passed as the pass type, with the barcode taken from
                // the effect.
                externalNavigation.toPassbook(passType = eventId, barcode = effect.barcode)
            }
            is TicketDetailsEffect.HandleOrganizerBookmark -> {
                // The submission suspends, so it runs in the fragment's lifecycle scope and is
                // cancelled if that lifecycle is destroyed before it finishes.
                fragment.lifecycleScope.launch {
                    submitBookmarkedOrganizer(effect.bookmarkedOrganizer)
                }
            }
            is TicketDetailsEffect.AddEventToCalendar -> {
                externalNavigation.toAddEventInCalendar(effect.event)
            }
            is TicketDetailsEffect.GoToOnlineEvent -> {
                externalNavigation.goToOnlineEvent(effect.digitalContentUrl)
            }
            is TicketDetailsEffect.OpenMapForEvent -> {
                externalNavigation.toEventInMap(effect.event)
            }
            is TicketDetailsEffect.ShowRefundErrorToast -> {
                // The toast text is resolved through the fragment, so it follows the current
                // locale.
                toastManager.showShortInfoToast(
                    fragment.getString(R.string.save_state_sync_error)
                )
            }
            is TicketDetailsEffect.OpenTicketsFragment -> {
                externalNavigation.toTicketsView()
            }
            is TicketDetailsEffect.OpenRefundForm -> {
                externalNavigation.toRefundForm(
                    eventId = eventId,
                    orderId = effect.orderId
                )
            }
            is TicketDetailsEffect.OpenEventDetailView -> {
                onOpenEventDetailView(effect.event)
            }
            is TicketDetailsEffect.OpenOrganizerProfile -> {
                externalNavigation.toOrganizerProfile(effect.organizer)
            }
            is TicketDetailsEffect.AddEventShortcutToHomeScreen -> {
                externalNavigation.toEventShortcutInHomeScreen(effect.eventName, effect.orderId)
            }
            // This effect carries no data and is matched as a single object; the fragment is
            // handed on so the error can be shown in its context.
            TicketDetailsEffect.ShowMessageError -> showErrorMessage(fragment)
            is TicketDetailsEffect.OpenEventShareSheet -> {
                openEventShareSheet(effect.event)
            }
            is TicketDetailsEffect.OpenRefundDetailView -> {
                // The effect holds the UI-model refund request, which is converted to the domain
                // model by the extension in `RefundRequestsExt` before navigation.
                externalNavigation.toRefundRequestDetail(effect.refundRequest.toRefundRequest())
            }
            is TicketDetailsEffect.ContactOrganizer -> externalNavigation.toContactOrganizer(analyticsCategory, eventId, effect.organizerId)
        }
    }

    /**
     * The affiliate code is set first, so it is already recorded when the event detail screen
     * opens.
     */
    private fun onOpenEventDetailView(event: TicketEvent) {
        setAffiliateCode(affiliateCodeEventTicketList)
        externalNavigation.toEventDetail(event)
    }

    @AssistedFactory
    interface Factory {
        /**
         * `EVENT_ID` must equal the "eventId" qualifier on the constructor parameter, so that
         * Dagger binds this argument to that parameter.
         */
        fun create(@Assisted(EVENT_ID) eventId: String, analyticsCategory: AnalyticsCategory): TicketDetailsEffectHandler
    }

    companion object {

        /**
         * This is kept as a constant so the qualifier string is written once for the factory.
         */
        private const val EVENT_ID = "eventId"
    }
}
