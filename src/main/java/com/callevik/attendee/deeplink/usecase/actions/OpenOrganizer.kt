/*
 * Opens an organizer profile for a deep link that carries an organizer id, passing the id and
 * label to the opener. A null id returns an error action with showError = true.
 */
package com.callevik.attendee.deeplink.usecase.actions

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenOrganizerProfileFragment
import com.callevik.shared.activities.DeepLinkAction

import javax.inject.Inject

class OpenOrganizer @Inject constructor(
    private val legacyOpenOrganizerProfileFragment: LegacyOpenOrganizerProfileFragment,
    private val errorHandler: DeeplinkErrorHandler,
) {

    operator fun invoke(
        objectId: String?,
        label: String,
        isBranchIOLink: Boolean,
    ): DeepLinkAction {
        // The id is checked only for null, so any non-null string reaches the opener unchanged.
        return objectId?.let { id ->
            legacyOpenOrganizerProfileFragment(
                id,
                label
            )
        } ?: errorHandler(isBranchIOLink = isBranchIOLink, showError = true)
    }
}
