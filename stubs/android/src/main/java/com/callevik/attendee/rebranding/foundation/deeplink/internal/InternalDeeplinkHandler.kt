// PROBE (temporary): stands for com/callevik/attendee/rebranding/foundation/deeplink/internal/InternalDeeplinkHandler.kt until its part lands
package com.callevik.attendee.rebranding.foundation.deeplink.internal

import android.net.Uri
import android.os.Bundle
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class InternalDeeplinkHandler @Inject constructor() {
    operator fun invoke(
        internalUri: Uri?,
        externalUri: Uri?,
        uriParams: Bundle?,
        analyticsLabel: AnalyticsLabel,
        actionForSignIn: (Array<out String>) -> DeepLinkAction,
    ): DeepLinkAction = DeepLinkAction.ScreenBuilderNavigation(emptyList())
}
