/*
 * Maps deep-link parameters to a screen-builder navigation with an empty screen list, ignoring
 * every parameter.
 */
package com.callevik.attendee.legacy.activities

import com.callevik.shared.activities.DeepLinkAction

private object EmptyScreenNavigation : (Array<String>) -> DeepLinkAction {
    override fun invoke(parameters: Array<String>): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(screens = listOf())
    }
}
