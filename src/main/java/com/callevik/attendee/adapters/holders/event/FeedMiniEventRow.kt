/*
 * Row data for the compact event card: an event id to look up, plus a label, click handler and
 * affiliate code; the row is not full width.
 */
package com.callevik.attendee.adapters.holders.event

import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.shared.utilities.Analytics

class FeedMiniEventRow(
        category: Analytics.GACategory,
        val eventId: String,
        val label: String,
        val analyticsClickHandler: (() -> Unit)?,
        val affCode: AffiliateCode) :
        EventBaseRow(FeedMiniEventHolder.newInstance, category, false)
