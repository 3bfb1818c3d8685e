/*
 * Builds the push service logic by calling the app's provider modules directly, wiring presenter,
 * job manager, parser, analytics and the unread notifier by hand. It then feeds the logic
 * RemoteMessages built from plain data maps and inspects what Robolectric's NotificationManager
 * shadow recorded. The graph is lazy and per test instance, so each test starts with an empty
 * notification list.
 */
package com.callevik.android.pushnotifications.data.service

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.pushnotifications.di.PushNotificationServiceLogicModule
import com.callevik.android.pushnotifications.di.PushNotificationsDataModule
import com.callevik.android.pushnotifications.di.PushNotificationsJobModule
import com.callevik.android.pushnotifications.di.PushNotificationsPresentationModule
import com.callevik.android.pushnotifications.domain.usecase.GetBrazeId
import com.callevik.android.pushnotifications.presentation.PushNotificationDeeplinkIntentFactory
import com.callevik.android.shared.bindings.analytics.LogAnalyticsAdapterModule
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.android.shared.bindings.push.PushNotificationsBindings
import com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity
import com.callevik.legacy.common.utilities.SettingsUtils
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push: a data push handed to the service's logic (built by the app's own modules) shows
 * a notification whose tap opens the push's link in the app; a push the parser refuses shows none.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val logger = LoggerModule().provideLogger()
    private val bindings = PushNotificationsBindings()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Only GetBrazeId is an inline object; every other collaborator comes from a module or binding
     * call.
     */
    private val logic by lazy {
        val develytics = LogDevelytics(logger)
        val presentation = PushNotificationsPresentationModule()
        val presenter = presentation.provideNotificationsPresenter(
            PushNotificationDeeplinkIntentFactory(), app, presentation.providecontextNotificationManager(app), logger,
            bindings.provideAppLabelString(app), bindings.provideGetApplicationInfo(app))
        val noBraze = object : GetBrazeId { override fun invoke() = "" }
        // The parser's UriNormalizer is built from the app's deep-link scheme string. That is why
        // the tapped intent's data is expected to start with "callevik:" while still ending with
        // the push's path "e/830000005359".
        PushNotificationServiceLogicModule().providePushNotificationService(
            PushNotificationsJobModule().provideNotificationsJobManager(app, logger, bindings.provideGetUserId(app), noBraze),
            PushNotificationsDataModule().provideRemoteMessageParser(
                bindings.provideUriNormalizer(bindings.provideDeepLinkSchemeString(app))),
            presenter,
            LogAnalyticsAdapterModule().provideLogAnalyticsAdapter(develytics),
            develytics,
            logger,
            bindings.provideNotifyUnreadNotification(app),
        )
    }

    private fun push(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("push@test").setData(mapOf(*data)).build()

    @Test
    fun `a push shows its notification, which opens the push's screen in the app`() {
        logic.onMessageReceived(push("channel_id" to "social", "title" to "Ada is going",
            "body" to "See the event", "url" to "https://www.callevikstub.com/e/830000005359"))

        // single() fails the test if the push produced no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Ada is going", shadowOf(notification).contentTitle)
        // savedIntent is the Intent the PendingIntent was created with, so its action, package and
        // data can be read without firing it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(app.packageName, intent.`package`)
        assertTrue(intent.dataString!!.startsWith("callevik:") && intent.dataString!!.endsWith("e/830000005359"))
        // the app's deep-link activity takes it, whose routing opens the event (DeepLinkRoutesTest)
        assertEquals(AttendeeDeepLinkActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // A shown push is expected to also raise the stored unread-notification flag, read back
        // through SettingsUtils.
        assertTrue(SettingsUtils.getBoolean(app, SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION))
    }

    @Test
    fun `a push without a title shows nothing`() {
        // Channel and url are present, so only the missing title decides; the parser's Left means
        // nothing is posted.
        logic.onMessageReceived(push("channel_id" to "social", "url" to "https://www.callevikstub.com/e/1"))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
