// PROBE (temporary): stands for com/callevik/attendee/rebranding/foundation/deeplink/external/feature/ExternalDeeplinkHandler.kt until its part lands
package com.callevik.attendee.rebranding.foundation.deeplink.external.feature

import android.net.Uri
import android.os.Bundle
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class ExternalDeeplinkHandler @Inject constructor() {
    operator fun invoke(
        externalUri: Uri?,
        uriParams: Bundle?,
        actionForSignIn: (Array<out String>) -> DeepLinkAction,
    ): DeepLinkAction = DeepLinkAction.ScreenBuilderNavigation(emptyList())
}
