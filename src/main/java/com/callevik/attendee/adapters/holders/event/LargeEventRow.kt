/*
 * Same fields as FeedMiniEventRow, but its holders come from LargeEventHolder, which adds a
 * ticketer line; this row is also not full width.
 */
package com.callevik.attendee.adapters.holders.event

import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.shared.utilities.Analytics

class LargeEventRow(
        category: Analytics.GACategory,
        val eventId: String,
        val label: String,
        val analyticsClickHandler: (() -> Unit)?,
        val affCode: AffiliateCode) :
        EventBaseRow(LargeEventHolder.newInstance, category, false)
