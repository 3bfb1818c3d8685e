/*
 * Row for a large event card, like FeedMiniEventRow but with a plain String label and a
 * showMoreLabel switch, true by default, that LargeEventHolder applies to the series label.
 */
package com.callevik.attendee.event.holders

import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.common.analytics.GACategory

class LargeEventRow(category: GACategory,
                    val eventId: String,
                    val label: String,
                    val showMoreLabel: Boolean = true,
                    val analyticsClickHandler: (() -> Unit)? = null,
                    val affCode: AffiliateCode) : EventBaseRow(LargeEventHolder.newInstance, category, false)
