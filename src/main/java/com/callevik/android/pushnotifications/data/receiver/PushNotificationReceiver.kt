/*
 * Handles notification broadcasts: Hilt injects the delegate, and onReceive hands it the intent.
 * The delegate tracks a PushDismissed event labelled with the push url's utm_campaign and logs it,
 * or logs an error for any other action.
 */
package com.callevik.android.pushnotifications.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.callevik.android.analytics.Analytics
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.pushnotifications.analytics.PushNotificationsAction
import com.callevik.android.pushnotifications.analytics.PushNotificationsEvent
import com.callevik.android.pushnotifications.analytics.utmCampaign
import com.callevik.platform.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Receives the broadcast that NotificationPresenter attaches as a notification's delete intent.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class PushNotificationReceiver : Hilt_PushNotificationReceiver() {

    @Inject
    lateinit var delegate: PushNotificationReceiverDelegate

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive must come first, because the Hilt base class injects the fields there;
        // without it, delegate is still uninitialised on the next line.
        super.onReceive(context, intent)
        delegate.onReceive(intent)
    }

    class PushNotificationReceiverDelegate(
        private val logger: Logger,
        private val analytics: Analytics,
    ) {
        fun onReceive(intent: Intent) {
            // A null action has no match and goes to the else branch.
            when (intent.action) {
                ACTION_DELETE -> {
                    // The URL extra is parsed for its utm_campaign; without the extra or the
                    // parameter, the event's label is empty.
                    analytics.trackEvent(
                        PushNotificationsEvent(
                            action = PushNotificationsAction.PushDismissed,
                            utmCampaign = utmCampaign(intent.getStringExtra(URL))
                        )
                    )
                    logger.i(TAG, "Dismissed push notification")
                }
                else -> logger.e(TAG, "Unknown action ${intent.action}", Exception())
            }
        }
    }

    companion object {
        /**
         * The code that builds the delete intent must use exactly these strings for the action and
         * the url extra, or the broadcast falls into the error branch.
         */
        const val ACTION_DELETE = "com.callevik.shared.DELETE"
        const val URL = "com.callevik.shared.URL"
        private val TAG = Feature.PushNotifications.name
    }
}
