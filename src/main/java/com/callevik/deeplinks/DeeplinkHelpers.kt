/*
 * Analytics and settings side effects for deeplink handling, held as top-level function values.
 * Two lambdas log URL-manager events labelled with a magic-link provider or account class, and one
 * delegates to the aliased isCallevikUrl extension. The push handler clears the
 * unread-notification flag and logs a push click, labelled by campaign. The campaign setter passes
 * the original link and optional referrer to Analytics.
 */
package com.callevik.deeplinks

import android.content.Context
import android.net.Uri
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.network.utilities.transport.isCallevikUrl as isCallevikUrlForHost
import com.callevik.shared.utilities.Analytics

val onLogMagicLinkProvider: (Context, String, AnalyticsAction) -> Unit =
    { context, provider, analyticsAction ->
        Analytics.logAnalyticsEvent(
            context = context,
            category = AnalyticsCategory.URL_MANAGER,
            action = analyticsAction,
            label = provider
        )
    }

val onPasswordlessLoginOpened: (Context, String) -> Unit =
    { context, accountClass ->
        Analytics.logAnalyticsEvent(
            context = context,
            category = AnalyticsCategory.URL_MANAGER,
            action = AnalyticsAction.PASSWORDLESS_LINK_OPENED,
            label = accountClass
        )
    }

val isCallevikUrl: (Context, String) -> Boolean = { context, url ->
    url.isCallevikUrlForHost(context)
}

/**
 * Handle this deeplink from push notification.
 * */
val onHandlePushNotification: (Context, Deeplink) -> Unit = { context, deeplink ->
    val expectsPushAnalytics = deeplink.extras[EXTRA_FROM_PUSH_NOTIFICATION_ACTION_CONTENT]
        ?.toBoolean()
        ?: false

    val scratch = deeplink.extras[EXTRA_FROM_PUSH_NOTIFICATION_ACTION_CONTENT_SCRATCH] ?: ""

    if (expectsPushAnalytics) {
        // Runs only when the push extra reads "true" in any letter case; a missing or other value
        // skips both the flag reset and the event.
        SettingsUtils.setBoolean(
            context,
            SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION,
            false
        )
        Analytics.logAnalyticsEvent(
            context,
            AnalyticsCategory.NOTIFICATION,
            AnalyticsAction.PUSH_CLICKED,
            if (scratch.isNotEmpty()) {
                // The scratch extra is a bare query string, and the placeholder scheme lets Uri
                // parse it, so "utm_campaign=x&y=1" labels the event "x", while a string without
                // utm_campaign gives a null label.
                Uri.parse("temp://?$scratch").getQueryParameter("utm_campaign")
            } else {
                scratch
            }
        )
    }
}

val setCampaignInformation: (Deeplink) -> Unit = { deeplink ->
    Analytics.setCampaignParams(
        deeplink.original,
        when (deeplink.referrer) {
            is Referrer.HasReferrer -> (deeplink.referrer as Referrer.HasReferrer).referrer
            // Without a referrer, campaign params come from the original link alone, with a null
            // referrer.
            Referrer.NoReferrer -> null
        }
    )
}
private const val EXTRA_FROM_PUSH_NOTIFICATION_ACTION_CONTENT = "from_push_notification_action_content"
private const val EXTRA_FROM_PUSH_NOTIFICATION_ACTION_CONTENT_SCRATCH =
    "from_push_notification_action_content_is_scratch"
