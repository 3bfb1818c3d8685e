/*
 * Turns a deep-link bundle into a navigation action that opens the order changes screen, with
 * OrderChangesParams building the initial route from the bundle.
 */
package com.callevik.attendee.rebranding.order.changes

import android.os.Bundle
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class OpenOrderChanges @Inject constructor()
{
    operator fun invoke(bundle: Bundle): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                OrderChangesFragment.screenBuilder(
                    OrderChangesParams(bundle)
                )
            )
        )
    }
}
