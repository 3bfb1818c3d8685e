/*
 * Receives Firebase Cloud Messaging callbacks and hands each message and each new token to an
 * injected logic class. For a message, the logic logs the payload, records a develytics event, and
 * parses it. A parse failure is only logged. A parsed Notification is tracked in analytics, shown
 * through the presenter, and then reported to the unread-notification use case; Ongoing messages
 * are dropped. New tokens go to the notifications job manager.
 */
package com.callevik.android.pushnotifications.data.service

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.pushnotifications.analytics.PushNotificationsAction
import com.callevik.android.pushnotifications.analytics.PushNotificationsEvent
import com.callevik.android.pushnotifications.analytics.utmCampaign
import com.callevik.android.pushnotifications.data.RemoteMessageParser
import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager
import com.callevik.android.pushnotifications.domain.model.Message
import com.callevik.android.pushnotifications.domain.usecase.NotifyUnreadNotification
import com.callevik.android.pushnotifications.presentation.NotificationPresenter
import com.callevik.platform.logger.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FirebaseMessagingService::class)
public class PushNotificationService : Hilt_PushNotificationService() {
    /**
     * Set by Hilt when the service is created; the callbacks below read it, and a lateinit read
     * before injection would throw.
     */
    @Inject lateinit var delegate: PushNotificationServiceLogic

    public override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The base implementation runs before the delegate handles the message.
        super.onMessageReceived(remoteMessage)
        delegate.onMessageReceived(remoteMessage)
    }

    public override fun onNewToken(token: String) {
        super.onNewToken(token)
        delegate.onNewToken(token)
    }

    /**
     * Holds all message and token handling, with its dependencies supplied through the constructor
     * rather than through the Android service.
     */
    public class PushNotificationServiceLogic
    @Inject
    constructor(
        private val jobManager: NotificationsJobManager,
        private val remoteMessageParser: RemoteMessageParser,
        private val notificationPresenter: NotificationPresenter,
        private val analytics: Analytics,
        private val develytics: Develytics,
        private val logger: Logger,
        private val notifyUnreadNotification: NotifyUnreadNotification
    ) {
        public fun onMessageReceived(remoteMessage: RemoteMessage) {
            logger.i(TAG, "got message ${remoteMessage.data}")

            // A failure while building or tracking the develytics event is reported as a parsing
            // error and does not stop the message from being parsed and handled.
            try {
                develytics.trackEvent(PushNotificationEvent(remoteMessage.data.toString()))
            } catch (e: Exception) {
                develytics.trackError(
                    Error.Parsing(
                        name = "PushNotificationService.onMessageReceived ${e.message}",
                        feature = Feature.FeatureFlags
                    )
                )
            }

            when (val result = remoteMessageParser.parse(remoteMessage)) {
                is Either.Left ->
                    logger.d(TAG, "Error parsing remote message: ${result.value.message}")
                is Either.Right ->
                    when (val message = result.value) {
                        is Message.Notification -> handleNotification(message)
                        is Message.Ongoing -> handleProgressNotification(message)
                    }
            }
        }

        public fun onNewToken(token: String) {
            // The token is handed to the job manager with two fixed boolean arguments instead of
            // being registered directly from the service callback.
            jobManager.updateToken(token, false, true)
        }

        // The order is analytics first, then the visible notification, then the
        // unread-notification use case.
        private fun handleNotification(notification: Message.Notification) {
            logPushReceived(notification)
            notificationPresenter.showNotification(notification)
            notifyUnreadNotification()
        }

        private fun logPushReceived(notification: Message.Notification) {
            analytics.trackEvent(
                PushNotificationsEvent(
                    action = PushNotificationsAction.PushReceived,
                    utmCampaign = utmCampaign(notification.url)
                )
            )
        }

        private fun handleProgressNotification(message: Message.Ongoing) {
            // Ongoing messages are currently ignored.
        }
    }

    companion object {
        private val TAG = Feature.PushNotifications.name
    }
}

/**
 * Short alias for the develytics event type, kept separate from the analytics
 * PushNotificationsEvent used in logPushReceived.
 */
private typealias PushNotificationEvent =
    com.callevik.android.analytics.develytics.Event.PushNotification
