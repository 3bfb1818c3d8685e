// PROBE (temporary): stands for com/callevik/attendee/legacy/deeplink/usecase/NativeUriProvider.kt until its part lands
package com.callevik.attendee.legacy.deeplink.usecase

import android.net.Uri
import android.os.Bundle
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class NativeUriProvider @Inject constructor() {
    operator fun invoke(
        path: String,
        uriParams: Bundle?,
        linkFromExternal: Boolean,
        isBranchLink: Boolean,
        uri: Uri?
    ): DeepLinkAction = DeepLinkAction.ScreenBuilderNavigation(emptyList())
}
