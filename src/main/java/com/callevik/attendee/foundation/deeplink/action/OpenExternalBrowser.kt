package com.callevik.attendee.foundation.deeplink.action

import android.content.Context
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.openUrlInExternalBrowser

class OpenExternalBrowser(
    private val context: Context,
) {
    /**
     * Unlike OpenBrowser, this hands the URL to an external browser app instead of an in-app tab.
     */
    operator fun invoke(url: String): DeepLinkAction =
        DeepLinkAction.CustomNavigation { _ ->
            openUrlInExternalBrowser(context = context, url = url)
        }
}
