/*
 * Wraps a URL in a deep-link action that, when run, opens it in a Chrome Custom Tab with the
 * injected application context.
 */
package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.openUrlInChromeCustomTab

class OpenBrowser @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Nothing opens until the action runs, the context it is handed is ignored, and multi-window
     * is turned off.
     */
    operator fun invoke(url: String): DeepLinkAction =
        DeepLinkAction.CustomNavigation { _ ->
            context.openUrlInChromeCustomTab(url = url, tryMultiWindow = false)
        }
}
