/*
 * Wraps OpenRateAppFragment so callers get its shared-activities DeepLinkAction by invoking this
 * class with no arguments.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.rateApp

import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class OpenRateApp @Inject constructor(
    private val openRateAppFragment: OpenRateAppFragment,
) {

    operator fun invoke(): DeepLinkAction = openRateAppFragment()
}
