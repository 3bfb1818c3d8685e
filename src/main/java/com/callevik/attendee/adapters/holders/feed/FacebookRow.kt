package com.callevik.attendee.adapters.holders.feed

import com.callevik.attendee.adapters.BaseRow
import com.callevik.shared.utilities.Analytics

/**
 * Supplies the analytics category for the connect click and the callback run after dismissal.
 */
class FacebookRow(
        val category: Analytics.GACategory,
        val onClick: () -> Unit
) : BaseRow(FacebookHolder.newInstance)
