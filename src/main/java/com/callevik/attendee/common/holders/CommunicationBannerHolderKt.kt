/*
 * Turns a URL string into a deep-link action through AttendeeDeepLinkActivity and runs it: custom
 * navigation is called directly, and for a screen-builder list only the last screen opens.
 */
@file:JvmName("CommunicationBannerHolderKt")

package com.callevik.attendee.common.holders

import android.content.Context
import android.net.Uri
import com.callevik.attendee.deeplink.AttendeeDeepLinkActivity
import com.callevik.shared.activities.DeepLinkAction

internal fun openCallevikDeeplink(context: Context, url: String) {
    when (val action = AttendeeDeepLinkActivity.instance(context).screenForUri(Uri.parse(url), false)) {
        is DeepLinkAction.CustomNavigation -> action.navigation(context)
        is DeepLinkAction.ScreenBuilderNavigation -> action.screens
            .lastOrNull()?.open(context)
    }
}
