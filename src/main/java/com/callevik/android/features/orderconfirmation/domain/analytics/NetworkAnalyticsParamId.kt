/*
 * Holds the ParamId keys that both the confirmation screen and event attach.
 */
package com.callevik.android.features.orderconfirmation.domain.analytics

import com.callevik.android.analytics.analytics.ParamId

class NetworkAnalyticsParamId {

    companion object {

        val EventId = ParamId("eventId")
        val OrderId = ParamId("orderId")
    }
}
