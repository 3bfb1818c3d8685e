/*
 * Maps each post-order details navigation effect to a single call on the injected
 * PostOrderDetailsNavigation, taking a Context or Activity from the hosting fragment when a screen
 * must be started. The handler keeps no state of its own, and the fragment is passed on each call.
 * That fragment must be attached when handle runs, because requireContext and requireActivity
 * throw otherwise. ShareTicket and SendTicket both end in shareTicket, and SendTicket first
 * converts its parameters with toTicket.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.viewmodel

import androidx.fragment.app.Fragment

import com.callevik.android.features.tickets.detail.ui.presentation.contract.Navigation
import com.callevik.android.features.tickets.detail.ui.presentation.contract.PostOrderDetailsEffects
import com.callevik.android.features.tickets.detail.ui.presentation.navigation.PostOrderDetailsNavigation
import javax.inject.Inject

class PostOrderDetailsNavigationEffectHandler @Inject constructor(private val navigation: PostOrderDetailsNavigation) {
    /**
     * The when branches on the Navigation effect subtypes. An OpenEventShareSheet effect must
     * carry a non-null event, since its event is unwrapped with !! before it is shared.
     */
    fun handle(fragment: Fragment, effect: Navigation) {
        when (effect) {
            // Back navigation goes through the activity's onBackPressed rather than the navigation
            // interface, so the activity's own back handling applies.
            PostOrderDetailsEffects.NavigateBack -> fragment.requireActivity().onBackPressed()
            is PostOrderDetailsEffects.ReportEvent -> navigation
                .reportEvent(
                    context = fragment.requireContext(),
                    eventId = effect.event
                )

            is PostOrderDetailsEffects.AddEventToCalendar -> navigation
                .addEventToCalendar(effect.event)

            is PostOrderDetailsEffects.ContactOrganizer -> navigation
                .contactOrganizer(
                    context = fragment.requireContext(),
                    event = effect.event,
                    organizer = effect.organizer
                )

            is PostOrderDetailsEffects.GoToOnlineEvent -> navigation
                .openOnlineEvent(
                    context = fragment.requireContext(),
                    url = effect.digitalContentUrl
                )

            is PostOrderDetailsEffects.OpenEventDetailView -> navigation
                .openEventDetail(
                    context = fragment.requireContext(),
                    id = effect.event.id,
                )

            is PostOrderDetailsEffects.OpenEventShareSheet -> navigation
                .shareEvent(effect.event!!)

            is PostOrderDetailsEffects.OpenMapForEvent -> navigation
                .openNavigation(effect.venue)

            is PostOrderDetailsEffects.OpenOrganizerProfile -> navigation
                .openOrganizerProfile(
                    context = fragment.requireContext(),
                    organizer = effect.organizer,
                )

            is PostOrderDetailsEffects.OpenRefundDetailView -> navigation.openRefund(
                context = fragment.requireContext(),
                request = effect.refundRequest
            )

            is PostOrderDetailsEffects.PassbookPressed -> navigation
                .saveToPassbook(effect.event, effect.barcode)

            is PostOrderDetailsEffects.ShareTicket -> navigation.shareTicket(effect.shareableTicket)
            is PostOrderDetailsEffects.SendTicket -> navigation.shareTicket(
                effect.shareTicketParams.toTicket()
            )
        }
    }
}
