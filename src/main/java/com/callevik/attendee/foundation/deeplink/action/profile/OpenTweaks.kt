/*
 * Builds the deep link action for the tweaks screen; invoke returns a custom navigation that
 * creates the tweaks screen builder and opens it only when run with a context.
 */
package com.callevik.attendee.foundation.deeplink.action.profile

import javax.inject.Inject

import androidx.annotation.VisibleForTesting
import com.callevik.android.features.settings.tweaks.presentation.TweaksFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenTweaks @Inject constructor() {

    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.CustomNavigation { context ->
            createScreenBuilder().open(context)
        }
    }

    @VisibleForTesting
    fun createScreenBuilder(): ScreenBuilder {
        return TweaksFragment.screenBuilder()
    }
}
