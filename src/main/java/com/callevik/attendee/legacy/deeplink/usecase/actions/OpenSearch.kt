/*
 * Answers search deep links with a screen-builder navigation holding an empty screen list; the URI
 * parameters are ignored.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import android.os.Bundle

import com.callevik.shared.activities.DeepLinkAction

class OpenSearch @Inject constructor() {

    operator fun invoke(@Suppress("UNUSED_PARAMETER") uriParams: Bundle?): DeepLinkAction =
        DeepLinkAction.ScreenBuilderNavigation(emptyList())
}
