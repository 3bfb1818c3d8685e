/*
 * Turns a checkout deep link into an action: it looks the event up by id in the local event store
 * and opens the legacy checkout screen with the link's extracted parameters. Otherwise it falls
 * back to the deep-link error handler.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import android.os.Bundle

import com.callevik.attendee.legacy.common.extensions.isEventId
import com.callevik.attendee.legacy.database.DestinationEventDao
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenCheckoutFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.extensions.extractUriParams

import javax.inject.Inject

class OpenCheckoutWidget @Inject constructor(
    private val errorHandler: DeeplinkErrorHandler,
    private val legacyOpenCheckoutFragment: LegacyOpenCheckoutFragment,
    private val destinationEventDao: DestinationEventDao
) {
    operator fun invoke(eventId: String?, uriParams: Bundle?): DeepLinkAction {
        // A null id, or one that fails the isEventId check, skips the lookup and goes straight to
        // the error handler.
        if (eventId?.isEventId() == true) {
            destinationEventDao.getEvent(eventId)?.let { destinationEvent ->
                if (!destinationEvent.soldOut && !destinationEvent.ticketAvailabilityIsSoldOut) {
                    return legacyOpenCheckoutFragment(
                        destinationEvent,
                        uriParams.extractUriParams()
                    )
                }
            }
        }
        return errorHandler(false, null, false)
    }
}
