package com.callevik.attendee.foundation.deeplink.action.profile

import javax.inject.Inject

import androidx.annotation.VisibleForTesting
import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.rebranding.organizer.OrganizerProfileNavigationBuilder
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

/**
 * Deep link action that opens an organizer profile, or falls back to the error handler when no id
 * is given.
 */
class OpenOrganizerProfile @Inject constructor(
    private val errorHandler: DeeplinkErrorHandler,
    private val organizerProfileScreenBuilder: OrganizerProfileNavigationBuilder
) {

    /**
     * Parameters:
     * - organizerId: the organizer profile id.
     */
    operator fun invoke(organizerId: String?): DeepLinkAction {
        // A null id goes to the error handler; an empty id still navigates.
        return if (organizerId != null) {
            // If opening fails, the back stack is cleared rather than left as it was.
            DeepLinkAction.CustomNavigation { context ->
                createScreenBuilder(organizerId).openWithCleanStackOnFailure(context)
            }
        } else {
            // This action never reports a Branch link and never bypasses checks, whatever the
            // source.
            errorHandler(
                isBranchIOLink = false,
                uri = null,
                forceExternalBrowser = false
            )
        }
    }

    @VisibleForTesting
    internal fun createScreenBuilder(organizerId: String): ScreenBuilder {
        return organizerProfileScreenBuilder(organizerId = organizerId)
    }
}
