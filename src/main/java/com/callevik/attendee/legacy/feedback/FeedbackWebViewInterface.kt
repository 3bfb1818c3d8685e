/*
 * Lets the feedback web page trigger native navigation through its exitButtonClick call, which
 * asks OpenFeed for a deep-link action and opens that action's screen stack on the activity
 * context.
 */
package com.callevik.attendee.legacy.feedback

import android.content.Context
import android.webkit.JavascriptInterface

import com.callevik.attendee.foundation.deeplink.action.OpenFeed
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class FeedbackWebViewInterface @Inject constructor(
    private val openFeed: OpenFeed,
    @ActivityContext private val context: Context
) {
    @JavascriptInterface
    fun exitButtonClick() {
        // The cast requires OpenFeed to return a ScreenBuilderNavigation.
        val action = openFeed.invoke() as DeepLinkAction.ScreenBuilderNavigation
        ScreenBuilder.openStack(context, action.screens.filterNotNull())
    }
}
