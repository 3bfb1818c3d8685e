package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import android.os.Bundle
import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment.ContactOrganizerFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenContactOrganizer @Inject constructor(
    private val errorHandler: DeeplinkErrorHandler,
) {
    operator fun invoke(
        organizerId: String?,
        uriParams: Bundle?,
        isBranchIOLink: Boolean,
    ): DeepLinkAction =
        organizerId?.let {
            // The screen builder is created only when the navigation runs, not when the action is
            // built.
            DeepLinkAction.CustomNavigation { context ->
                createScreenBuilder(organizerId, uriParams).open(context)
            }
        } ?: errorHandler(isBranchIOLink, null, false)

    internal fun createScreenBuilder(
        organizerId: String,
        uriParams: Bundle?,
    ): ScreenBuilder = ContactOrganizerFragment.screenBuilder(
        analyticsCategory = AnalyticsCategory.PROFILE,
        eventId = uriParams?.getString("eventId"),
        organizerId = organizerId,
    )
}
