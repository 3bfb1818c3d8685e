/*
 * Event-card click analytics event whose only, optional param is the carousel index, omitted when
 * the index is null.
 */
package com.callevik.android.features.truefeed.domain.tracking

import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class TrueFeedEventCardClickAnalyticsEvent(
    override val action: Event.Action,
    override val label: String? = null,
    override val value: Long? = null,
    private val carouselIndex: Int?,
) : Event {

    override val category: TrueFeedCategory = TrueFeedCategory()

    override fun params(): List<Param> {
        // A null index gives no params rather than a placeholder; index 0 still yields "0".
        return if (carouselIndex != null) {
            listOf(
                Param(
                    id = TrueFeedAnalyticsParamId.CarrouselIndex,
                    value = carouselIndex.toString(),
                ),
            )
        } else {
            emptyList()
        }
    }
}
