/*
 * Handles the broadcast fired when the user dismisses a push notification. It reads the URL extra,
 * pulls the utm_campaign query parameter from it and logs a PUSH_DISMISSED analytics event. Every
 * other action, ACTION_CONTENT included, reaches the error branch.
 */
package com.callevik.shared.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.callevik.legacy.common.analytics.GAAction
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.shared.utilities.Analytics

class PushNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val urlString = intent.getStringExtra(URL)
        var url: Uri? = null
        if (urlString != null) {
            url = urlString.toUri()
        }
        val tempUrl = urlString?.let { "temp://?${url?.encodedQuery}".toUri() }

        when (intent.action) {
            ACTION_DELETE -> {
                Analytics.logGAEvent(
                    context,
                    GACategory.NOTIFICATION,
                    GAAction.PUSH_DISMISSED,
                    if (tempUrl == null) "" else tempUrl.getQueryParameter("utm_campaign")
                )
                ELog.i("Dismissed push notification")
            }
            else -> {
                ELog.e("Unknown action " + intent.action, Exception())
            }
        }
    }

    companion object {
        const val ACTION_CONTENT = "com.callevik.shared.CONTENT"
        const val ACTION_DELETE = "com.callevik.shared.DELETE"
        const val URL = "com.callevik.shared.URL"
    }
}
