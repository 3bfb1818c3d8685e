/*
 * Builds the deep link action for the feature flags screen; invoke only wraps navigation in a
 * custom action, and the builder is created and opened when that action runs with its context.
 */
package com.callevik.attendee.foundation.deeplink.action.profile

import javax.inject.Inject

import androidx.annotation.VisibleForTesting
import com.callevik.android.features.settings.featureflags.presentation.FeatureFlagsFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenFeatureFlags @Inject constructor() {

    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.CustomNavigation { context ->
            createScreenBuilder().open(context)
        }
    }

    @VisibleForTesting
    internal fun createScreenBuilder(): ScreenBuilder {
        return FeatureFlagsFragment.screenBuilder()
    }
}
