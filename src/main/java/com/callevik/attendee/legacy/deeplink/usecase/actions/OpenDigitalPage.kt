/*
 * Chooses the deep-link action for a digital content page. Without an event id it resolves to the
 * no-op action; otherwise it delegates to the digital content opener, and falls back to the no-op
 * action if that result is null.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenDigitalContentFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenNothing
import com.callevik.shared.activities.DeepLinkAction

class OpenDigitalPage @Inject constructor(
    private val openNothing: LegacyOpenNothing,
    private val openLegacyOpenDigitalContentFragment: LegacyOpenDigitalContentFragment
) {
    operator fun invoke(
        uri: String,
        eventId: String?,
        label: String,
    ): DeepLinkAction {
        // With no event id there is no event detail screen to place under the content page, so the
        // link does nothing.
        return if (eventId == null) {
            openNothing()
        } else {
            openLegacyOpenDigitalContentFragment(
                eventId,
                uri,
                label,
            )
                ?: openNothing()
        }
    }
}
