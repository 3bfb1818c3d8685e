/*
 * Opens the digital content page of an event for the given uri and label, or returns an empty
 * action when it cannot.
 */
package com.callevik.attendee.deeplink.usecase.actions

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenDigitalContentFragment
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenNothing
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class OpenDigitalPage @Inject constructor(
    private val openNothing: LegacyOpenNothing,
    private val openLegacyOpenDigitalContentFragment: LegacyOpenDigitalContentFragment
) {
    operator fun invoke(uri: String, eventId: String?, label: String): DeepLinkAction {
        if (eventId != null) {
            // The opener can return null, and that case, like a null eventId, ends in openNothing.
            val digitalContentPage =
                openLegacyOpenDigitalContentFragment(
                    eventId,
                    uri,
                    label
                )
            if (digitalContentPage != null) return digitalContentPage
        }
        return openNothing()
    }
}
