/*
 * Turns emitted flags into navigation-bar visibility: during onboarding the bar is always hidden;
 * otherwise true hides it and false shows it.
 */
package com.callevik.attendee.legacy.activities

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationBarVisibilityCollector(
    private val activity: InnerMainActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (activity.isOnboarding) {
            activity.toggleNavigationBarVisibility(visible = false)
        } else {
            activity.toggleNavigationBarVisibility(visible = !value)
        }
    }
}
