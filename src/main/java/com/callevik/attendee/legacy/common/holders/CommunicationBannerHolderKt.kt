/*
 * Resolves a URL through the attendee deep-link activity's screenForUri and performs the result.
 * Custom navigation runs its lambda, while a screen-builder list opens only its last screen.
 * Exceptions are not caught here and reach the caller.
 */
@file:JvmName("CommunicationBannerHolderKt")

package com.callevik.attendee.legacy.common.holders

import android.content.Context
import android.net.Uri
import com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity
import com.callevik.shared.activities.DeepLinkAction

internal fun openCallevikDeeplink(
  context: Context,
  url: String,
) {
  val action = AttendeeDeepLinkActivity.instance(context).screenForUri(Uri.parse(url), false)
  when (action) {
    is DeepLinkAction.CustomNavigation -> action.navigation(context)
    is DeepLinkAction.ScreenBuilderNavigation -> action.screens.lastOrNull()?.open(context)
  }
}
