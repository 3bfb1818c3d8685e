/*
 * Collects the ParamId keys that HeapAnalytics passes to Heap, read through each one's name. The
 * property entries label values attached to events or users, while eventScreenView and
 * eventCampaign name tracked events.
 */
package com.callevik.android.integrations.heap

import com.callevik.android.analytics.analytics.ParamId

internal class HeapAnalyticsParamId {
    companion object {
        val propertyLabel = ParamId("Label")

        val propertyLoggedIn = ParamId("Logged In")

        val propertyCategory = ParamId("Category")

        val propertyNumberValue = ParamId("Number Value")

        val propertyScreen = ParamId("Screen")

        val propertyReferrer = ParamId("referrer")

        val eventScreenView = ParamId("ScreenView")

        val eventCampaign = ParamId("Deep Link Processed")

        val propertyIncludingSharingUserId = ParamId("includingSharingUserId")
    }
}
