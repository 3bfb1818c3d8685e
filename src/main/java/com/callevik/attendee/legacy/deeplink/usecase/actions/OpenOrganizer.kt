/*
 * Opens an organizer profile for the given object id. It falls back to the error handler when the
 * id is missing or when the profile opener returns null.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenOrganizerProfileFragment
import com.callevik.shared.activities.DeepLinkAction

class OpenOrganizer @Inject constructor(
    private val legacyOpenOrganizerProfileFragment: LegacyOpenOrganizerProfileFragment,
    private val errorHandler: DeeplinkErrorHandler
) {
    operator fun invoke(
        objectId: String?,
        label: String,
        isBranchIOLink: Boolean
    ): DeepLinkAction {

        if (objectId != null) {
            val action = legacyOpenOrganizerProfileFragment(objectId, label)
            if (action != null) {
                return action
            }
        }
        // Reached on a null id or a null opener result; no URI is passed, though the
        // external-browser flag is still set.
        return errorHandler.invoke(isBranchIOLink, null, forceExternalBrowser = true)
    }
}
