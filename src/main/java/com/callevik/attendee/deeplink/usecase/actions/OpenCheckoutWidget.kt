/*
 * Opens checkout for an event named in a deeplink and tags the purchase with the ABANDONED_CART
 * affiliate code. Any failed check falls to DeeplinkErrorHandler with no uri, no Branch flag and
 * no forced browser, which lands on its error screen with an empty message and a simple search.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.os.Bundle
import com.callevik.attendee.checkout.utilities.extractUriParams
import com.callevik.attendee.common.extensions.isEventId
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.database.DestinationEventDao
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenCheckoutFragment
import com.callevik.common.utilities.getSerializedName
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class OpenCheckoutWidget @Inject constructor(
    private val errorHandler: DeeplinkErrorHandler,
    private val legacyOpenCheckoutFragment: LegacyOpenCheckoutFragment,
    private val destinationEventDao: DestinationEventDao
) {

    operator fun invoke(
        eventId: String?,
        uriParams: Bundle?
    ): DeepLinkAction {
        // A null id, or one that fails isEventId, skips the database lookup entirely.
        if (eventId != null && eventId.isEventId()) {
            val event = destinationEventDao.getEvent(eventId)
            // Both sold-out flags must be false, and an event missing from the database also falls
            // through to the error path.
            if (event != null && !event.soldOut && !event.ticketAvilabilityIsSoldOut) {
                return legacyOpenCheckoutFragment(
                    event,
                    extractUriParams(uriParams),
                    AffiliateCode.ABANDONED_CART.getSerializedName()!!
                )
            }
        }
        return errorHandler(
            isBranchIOLink = false,
            uri = null,
            forceExternalBrowser = false
        )
    }
}
