/*
 * Parameter ids shared by the feed analytics events; the location id's key contains a space.
 */
package com.callevik.android.features.truefeed.domain.tracking

import com.callevik.android.analytics.analytics.ParamId

class TrueFeedAnalyticsParamId {
    companion object {
        val CarrouselIndex = ParamId("carouselIndex")
        val PersonalizedBucketKey = ParamId("personalizationBucketKey")
        val SearchLocation = ParamId("Search Location")
    }
}
