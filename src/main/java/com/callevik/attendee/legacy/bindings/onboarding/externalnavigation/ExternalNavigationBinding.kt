/*
 * Implements the onboarding feature's ExternalNavigation for the legacy app: openFeed passes the
 * stored context and MainActivity.nextBranchIoScreen to ScreenBuilder.openStack.
 */
package com.callevik.attendee.legacy.bindings.onboarding.externalnavigation

import android.content.Context

import com.callevik.attendee.legacy.activities.InnerMainActivity.MainActivity
import com.callevik.features.onboarding.ui.navigation.ExternalNavigation
import com.callevik.shared.utilities.ScreenBuilder

class ExternalNavigationBinding(private val context: Context) : ExternalNavigation {

    override fun openFeed() {
        ScreenBuilder.openStack(context, MainActivity.nextBranchIoScreen)
    }
}
