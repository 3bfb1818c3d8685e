/*
 * Turns ticket details effects into navigation, share sheets, toasts, error messages or a
 * background bookmark submission. Each instance is built through the assisted Factory with an
 * eventId and an AnalyticsCategory, which it reuses for every effect that needs them, so one
 * instance serves one event. handle runs once per effect with the current fragment, which supplies
 * strings, a lifecycle scope and the argument for ShowErrorMessage. Refund detail requests arrive
 * as UI models and are mapped to the detail model with toRefundRequest before navigation.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.viewmodel

import androidx.lifecycle.lifecycleScope

import com.obvilio.tickets.detail.model.eventtickets.TicketEvent
import com.obvilio.tickets.detail.usecase.SubmitBookmarkedOrganizer
import com.callevik.android.features.tickets.detail.ui.analytics.affiliateCodeEventTicketList
import com.callevik.android.features.tickets.detail.ui.domain.ShowErrorMessage
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect.*
import com.callevik.android.features.tickets.detail.ui.presentation.mappers.toRefundRequest
import com.callevik.android.features.tickets.detail.ui.presentation.navigation.TicketDetailsExternalNavigation
import com.callevik.android.features.tickets.detail.ui.presentation.usecase.OpenTicketShareSheet
import com.callevik.android.shared.presentation.share.OpenShareSheet
import com.callevik.android.ui.toasts.ToastManager
import com.callevik.attendee.ticket.R
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.fragments.CommonFragment

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch

/**
 * The assisted parameters are supplied per screen through Factory.create, and the other
 * constructor parameters come from the dependency graph.
 */
class TicketDetailsEffectHandler @AssistedInject constructor(
    private val openTicketShareSheet: OpenTicketShareSheet,
    private val openEventShareSheet: OpenShareSheet,
    private val submitBookmarkedOrganizer: SubmitBookmarkedOrganizer,
    private val setAffiliateCode: SetAffiliateCode,
    private val externalNavigation: TicketDetailsExternalNavigation,
    private val toastManager: ToastManager,
    private val showErrorMessage: ShowErrorMessage,
    @Assisted private val eventId: String,
    @Assisted private val analyticsCategory: AnalyticsCategory
) {
    /**
     * The report, passbook, refund-form and contact-organizer calls take the event id from the
     * handler's eventId rather than from the effect. The refund form is always opened with free
     * set to false.
     */
    fun handle(fragment: CommonFragment<*>, effect: TicketDetailsEffect) {
        when (effect) {
            is NavigateBack -> externalNavigation.navigateBack()
            is ReportEvent -> externalNavigation.toReportEvent(
                eventId = eventId,
                analyticsCategory = analyticsCategory,
            )

            is ShareTicket -> openTicketShareSheet(effect.shareableTicket)
            is PassbookPressed -> externalNavigation.toPassbook(
                eventId = eventId,
                barcode = effect.barcode
            )

            is HandleOrganizerBookmark -> {
                // The bookmark submission runs in the fragment's lifecycleScope, so it is
                // cancelled if that lifecycle is destroyed before it finishes. handle itself
                // returns at once.
                fragment.lifecycleScope.launch {
                    submitBookmarkedOrganizer(effect.bookmarkedOrganizer)
                }
            }

            is AddEventToCalendar -> externalNavigation.toAddEventInCalendar(effect.event)
            is GoToOnlineEvent -> externalNavigation.goToOnlineEvent(effect.digitalContentUrl)
            is OpenMapForEvent -> externalNavigation.toEventInMap(effect.event)
            is ShowRefundErrorToast -> toastManager.showShortInfoToast(
                fragment.getString(R.string.save_state_sync_error)
            )
            is OpenTicketsFragment -> externalNavigation.toTicketsView()
            is OpenRefundForm -> externalNavigation.toRefundForm(eventId, effect.orderId, false)
            is OpenEventDetailView -> onOpenEventDetailView(effect.event)
            is OpenOrganizerProfile -> externalNavigation.toOrganizerProfile(effect.organizer)
            is AddEventShortcutToHomeScreen -> externalNavigation.toEventShortcutInHomeScreen(
                eventName = effect.eventName,
                orderId = effect.orderId,
            )
            // This branch is matched by equality rather than with is, which fits a singleton
            // effect. The fragment is handed to ShowErrorMessage.
            ShowMessageError -> showErrorMessage(fragment)
            is OpenEventShareSheet -> openEventShareSheet(effect.event)
            is OpenRefundDetailView -> externalNavigation.toRefundRequestDetail(
                effect.refundRequest.toRefundRequest()
            )
            is ContactOrganizer -> externalNavigation.toContactOrganizer(
                analyticsCategory = analyticsCategory,
                eventId = eventId,
                organizerId = effect.organizerId
            )
        }
    }

    /**
     * The affiliate code is set first and navigation follows, so the code is already in place when
     * the event detail is opened.
     */
    private fun onOpenEventDetailView(event: TicketEvent) {
        setAffiliateCode(affiliateCodeEventTicketList)
        externalNavigation.toEventDetail(event)
    }

    companion object

    /**
     * Dagger implements this factory. Callers must use create instead of injecting the handler
     * directly, because eventId and analyticsCategory are not in the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            eventId: String,
            analyticsCategory: AnalyticsCategory,
        ): TicketDetailsEffectHandler
    }
}
