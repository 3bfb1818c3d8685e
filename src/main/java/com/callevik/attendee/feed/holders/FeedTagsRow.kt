/*
 * Bundles an analytics category with a list of destination tags into one feed row, passing
 * FeedTagsHolder.newInstance up to BaseRow.
 */
package com.callevik.attendee.feed.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.DestinationTag

class FeedTagsRow(
        val category: GACategory,
        val tags: List<DestinationTag>
) : BaseRow(FeedTagsHolder.newInstance)
