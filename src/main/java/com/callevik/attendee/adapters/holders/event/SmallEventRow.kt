/*
 * Carries what `SmallEventHolder` needs for one card: the event id to look up, the label,
 * affiliate code, optional click handler, and share and save flags, with save shown by default.
 */
package com.callevik.attendee.adapters.holders.event

import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.shared.utilities.Analytics

class SmallEventRow(
    category: Analytics.GACategory,
    val eventId: String,
    val label: String,
    val analyticsClickHandler: (() -> Unit)? = null,
    val affCode: AffiliateCode,
    val showShareButton: Boolean,
    val showSaveButton: Boolean = true
): EventBaseRow(SmallEventHolder.newInstance, category, false) {
}
