/*
 * Row for a compact event card: it carries the event id, analytics category and label, an optional
 * click handler and an affiliate code, and supplies MiniEventHolder's factory.
 */
package com.callevik.attendee.event.holders

import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel

class FeedMiniEventRow(category: GACategory,
                       val eventId: String,
                       val label: GALabel,
                       val analyticsClickHandler: (() -> Unit)? = null,
                       val affCode: AffiliateCode) : EventBaseRow(MiniEventHolder.newInstance, category, false)
