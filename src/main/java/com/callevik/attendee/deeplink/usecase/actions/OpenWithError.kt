/*
 * Reports an unhandled deep link by relaunching the app's launch activity in a fresh task. The
 * relaunch carries an error banner message and, optionally, a screen to show with it.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.callevik.legacy.common.logs.ELog
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.ScreenBuilder

class OpenWithError(
    private val context: Context
) {

    operator fun invoke(uri: Uri?, error: String, linkScreen: ScreenBuilder? = null) {
        ELog.e("Callevik deeplink not handle by the app: $uri", Exception())
        // Inside a SimpleWrapperActivity a second error is logged and nothing is launched.
        if (context is SimpleWrapperActivity) {
            ELog.e("Tried to show error inside a SimpleWrapperActivity", Throwable())
            return
        }
        // If the package has no launch intent, the call ends after the first log without starting
        // anything.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return
        intent.run {
            putExtra("error_banner_message", error)
            // NEW_TASK together with CLEAR_TASK replaces the existing task's back stack with the
            // launch activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            linkScreen?.let {
                // The cast throws ClassCastException if the given ScreenBuilder does not implement
                // Parcelable.
                putExtra("error_banner_screen", it as Parcelable)
            }
        }
        context.startActivity(intent)
    }
}
