/*
 * Builds a one-screen navigation action to the saved guides screen from GuidesNavigationBuilder,
 * with no input and no error path.
 */
package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import androidx.compose.runtime.Stable
import com.callevik.attendee.rebranding.guides.ui.GuidesNavigationBuilder
import com.callevik.shared.activities.DeepLinkAction

/**
 * Deeplink action for Saved (Guides)
 */
@Stable
class OpenSaved @Inject constructor(private val guidesNavigationBuilder: GuidesNavigationBuilder) {
    operator fun invoke(): DeepLinkAction {
        // The builder is called on every invoke.
        val screenBuilder = guidesNavigationBuilder.invoke()
        return DeepLinkAction.ScreenBuilderNavigation(listOf(screenBuilder))
    }
}
