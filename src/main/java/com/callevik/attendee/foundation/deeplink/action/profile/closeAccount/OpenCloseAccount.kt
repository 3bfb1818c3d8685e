/*
 * Builds the deep link action for closing the account; invoke returns a custom navigation that,
 * when run with a context, opens CloseAccountWebViewFragment through its screen builder.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.closeAccount

import javax.inject.Inject

import androidx.annotation.VisibleForTesting
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenCloseAccount @Inject constructor() {

    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.CustomNavigation { context ->
            createScreenBuilder().open(context)
        }
    }

    @VisibleForTesting
    internal fun createScreenBuilder(): ScreenBuilder {
        return CloseAccountWebViewFragment.screenBuilder()
    }
}
