package com.callevik.attendee.foundation.deeplink.action.profile.rateApp

import javax.inject.Inject

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.callevik.legacy.common.logs.ELog
import com.callevik.shared.activities.DeepLinkAction

class OpenRateAppFragment @Inject constructor() {
    operator fun invoke(): DeepLinkAction = DeepLinkAction.CustomNavigation { context ->
        try {
            ContextCompat.startActivity(
                context,
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.callevik.attendee")
                ),
                null
            )
        } catch (exception: Exception) {
            ELog.e("Error opening PlayStore from User Setting to rate the app.", exception)
        }
    }
}
