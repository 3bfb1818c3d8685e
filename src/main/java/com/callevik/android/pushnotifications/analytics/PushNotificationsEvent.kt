package com.callevik.android.pushnotifications.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event

/**
 * A push notification event; the label is the push's utm_campaign (empty when it has none).
 */
class PushNotificationsEvent(
    override val action: PushNotificationsAction,
    utmCampaign: String?
) : Event {
    override val category: Analytics.Category = PushNotificationsCategory

    override val label: String = utmCampaign.orEmpty()

    override val value: Long? = null
}
