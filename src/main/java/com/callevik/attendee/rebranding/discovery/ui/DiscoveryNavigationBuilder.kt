package com.callevik.attendee.rebranding.discovery.ui

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled
import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject

/**
 * Builds the discovery tab's screen. The React component gets whether the rebranding is on, so it
 * shows the matching design.
 */
class DiscoveryNavigationBuilder @Inject constructor(
    private val isRebrandingEnabled: IsRebrandingEnabled,
) {

    operator fun invoke(): ScreenBuilder =
        DiscoveryReactFragment.screenBuilder()
            .putExtra(DiscoveryReactFragment.IS_REBRANDING_ENABLED, isRebrandingEnabled())
}
