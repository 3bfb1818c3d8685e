/*
 * Turns a DeeplinkAction into its effect on the given Activity: opening screens, showing an error
 * toast, opening a URL in a Chrome custom tab, logging unhandled links under TAG, or running a
 * context-based callback. route is the entry point, and showError builds the toast either as plain
 * text or as linkified text that opens a screen when tapped.
 */
package com.callevik.attendee.foundation.navigation

import android.app.Activity
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import com.callevik.android.analytics.Develytics
import com.callevik.deeplinks.DeeplinkAction
import com.callevik.legacy.common.utilities.linkify
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.platform.logger.Logger
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import javax.inject.Inject

private const val TAG = "DeeplinkRouter"

class DeeplinkActionRouter @Inject constructor(
    private val logger: Logger,
    private val develytics: Develytics,
) {
    fun route(
        activity: Activity,
        action: DeeplinkAction,
    ) {
        // Navigate opens every screen link in its stack, one after another in list order.
        when (action) {
            is DeeplinkAction.Navigate -> action.stack.forEach { screenLink ->
                screenLink.open(activity)
            }

            is DeeplinkAction.ShowError -> showError(activity, null, action.message)
            is DeeplinkAction.OpenInChromeTab -> activity.openUrlInChromeCustomTab(action.url, action.multiWindow)
            // ShowFeed and NoOp both leave the activity unchanged.
            DeeplinkAction.ShowFeed -> {}
            is DeeplinkAction.MagicLink -> TODO()
            is DeeplinkAction.Unhandled -> logger.i(TAG, "Unhandled Deeplink: ${action.deeplink}")
            DeeplinkAction.NoOp -> // no-op
                Unit

            is DeeplinkAction.ContextBased -> action.action(activity)
        }
    }

    /**
     * Both branches show an INFO toast with LONG duration and differ only in whether the message
     * is clickable.
     */
    private fun showError(activity: Activity, screenLink: ScreenBuilder?, msg: String) {
        if (screenLink != null) {
            // With a screen link, tapping the linkified text opens that screen as the main view
            // and then clears the queued toasts.
            val spanText = msg.linkify(activity, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    screenLink.openAsMainView(activity)
                    LegacyToastManager.clearQueue()
                }
            })
            LegacyToastManager.createToast(
                activity = activity,
                message = spanText as SpannableString,
                toastMode = LegacyToastManager.ToastMode.INFO,
                duration = LegacyToastManager.ToastDuration.LONG
            )
        } else {
            LegacyToastManager.createToast(
                activity,
                msg,
                LegacyToastManager.ToastMode.INFO,
                LegacyToastManager.ToastDuration.LONG
            )
        }
    }
}
