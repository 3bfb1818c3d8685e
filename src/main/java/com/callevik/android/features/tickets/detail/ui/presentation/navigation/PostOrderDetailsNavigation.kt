/*
 * Declares the navigation actions a post-order details screen can trigger.
 * PostOrderDetailsNavigationEffectHandler turns each navigation effect into one of these calls.
 * Methods that start an Android screen take a Context from the caller, while the share, map,
 * calendar and passbook methods take only their data.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.navigation

import android.content.Context

import com.callevik.android.features.tickets.detail.ui.model.RefundRequest
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.platform.models.NavigableVenue
import com.callevik.platform.models.SchedulableEvent

interface PostOrderDetailsNavigation {
    fun contactOrganizer(
        context: Context,
        event: String,
        organizer: String
    )

    fun reportEvent(
        context: Context,
        eventId: String
    )

    /**
     * Only the Available refund variant is accepted, so a request must be narrowed to it before it
     * can be opened.
     */
    fun openRefund(context: Context, request: RefundRequest.Available)

    fun openEventDetail(context: Context, id: String)

    fun shareTicket(ticket: ShareableTicket)
    fun shareEvent(event: ShareableEvent)

    fun openOnlineEvent(context: Context, url: String)

    fun openNavigation(venue: NavigableVenue.Browsable)

    fun addEventToCalendar(event: SchedulableEvent)

    fun openOrganizerProfile(context: Context, organizer: String)

    fun saveToPassbook(event: String, barcode: String)
}
