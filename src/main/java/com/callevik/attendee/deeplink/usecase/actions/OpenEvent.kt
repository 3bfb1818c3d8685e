/*
 * Turns an event deep link into an action. A valid event id opens either the contact-organizer
 * screen or the event details screen, each given the same id, affiliate code and label. A missing
 * or invalid id goes to the error handler.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.os.Bundle

import com.callevik.attendee.common.extensions.isEventId
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenContactOrganizerFragment
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenEventDetailsFragment
import com.callevik.shared.activities.DeepLinkAction

import javax.inject.Inject

class OpenEvent @Inject constructor(
    private val legacyOpenContactOrganizerFragment: LegacyOpenContactOrganizerFragment,
    private val legacyOpenEventDetailsFragment: LegacyOpenEventDetailsFragment,
    private val errorHandler: DeeplinkErrorHandler,
) {

    operator fun invoke(
        eventId: String?,
        uriParams: Bundle?,
        label: String,
        affiliateCode: AffiliateCode,
        isBranchIOLink: Boolean,
    ): DeepLinkAction {
        // The null check comes first, so isEventId is only called on a non-null id.
        return if (eventId != null && eventId.isEventId()) {
            // Only the presence of a non-null "contact_organizer" string in uriParams matters, and
            // its value is ignored. A null bundle or a missing key falls through the elvis to
            // event details.
            uriParams?.getString("contact_organizer")?.let {
                legacyOpenContactOrganizerFragment(
                    eventId = eventId,
                    affiliateCode = affiliateCode,
                    label = label,
                )
            } ?: legacyOpenEventDetailsFragment(
                eventId = eventId,
                affiliateCode = affiliateCode,
                label = label,
            )
        } else {
            // Invalid ids are reported with showError = false, while several sibling actions pass
            // true.
            errorHandler(isBranchIOLink = isBranchIOLink, showError = false)
        }
    }
}
