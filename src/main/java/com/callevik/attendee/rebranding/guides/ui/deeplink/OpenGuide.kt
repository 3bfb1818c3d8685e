/*
 * Maps a guide id from a deep link to a navigation action: a present id opens the guide screen,
 * and a null id goes to the error handler instead.
 */
package com.callevik.attendee.rebranding.guides.ui.deeplink

import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.rebranding.guides.ui.GuidesReactFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject

class OpenGuide @Inject constructor(
    private val errorHandler: DeeplinkErrorHandler
    ) {
    operator fun invoke(guideId: String?): DeepLinkAction {
        return if (guideId != null) {
            // The list keeps a null first entry ahead of the guide screen builder.
            DeepLinkAction.ScreenBuilderNavigation(listOf(null, createScreenBuilder(guideId)))
        } else {
            errorHandler.invoke(false, null, false)
        }
    }

    fun createScreenBuilder(guideId: String): ScreenBuilder {
        return GuidesReactFragment.screenBuilder(guideId)
    }
}
