package com.callevik.attendee.foundation.deeplink.action

import android.content.Context
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.openUrlInChromeCustomTab

/**
 * Opens the URL in a Chrome Custom Tab using the injected context rather than the navigation
 * callback's context.
 */
class OpenBrowser(
    private val context: Context,
) {
    operator fun invoke(url: String): DeepLinkAction =
        DeepLinkAction.CustomNavigation { _ ->
            openUrlInChromeCustomTab(context = context, url = url, false)
        }
}
