/*
 * Feed analytics event that always carries two params: the carousel index converted to a string,
 * and the bucket key.
 */
package com.callevik.android.features.truefeed.domain.tracking

import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class TrueFeedBucketScrollAnalyticsEvent(
    override val action: Event.Action,
    override val label: String? = null,
    override val value: Long? = null,
    private val carouselIndex: Int,
    private val bucketKey: String,
) : Event {

    override val category: TrueFeedCategory = TrueFeedCategory()

    /**
     * A new list is built on each call, index first and then bucket key; for example, index 3 and
     * key k give the values "3" and "k".
     */
    override fun params(): List<Param> {
        return listOf(
            Param(
                id = TrueFeedAnalyticsParamId.CarrouselIndex,
                value = carouselIndex.toString(),
            ),
            Param(
                id = TrueFeedAnalyticsParamId.PersonalizedBucketKey,
                value = bucketKey,
            ),
        )
    }
}
