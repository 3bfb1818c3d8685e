/*
 * Produces a deep-link action that opens a URL in the device's external browser when run, using
 * the injected application context rather than the context the action receives.
 */
package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.openUrlInExternalBrowser

class OpenExternalBrowser @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * The URL is captured unchanged, and no check is made here.
     */
    operator fun invoke(url: String): DeepLinkAction =
        DeepLinkAction.CustomNavigation { _ ->
            context.openUrlInExternalBrowser(url = url)
        }
}
