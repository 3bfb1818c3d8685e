/*
 * Pairs an analytics category with the tags to show, and FeedTagsHolder logs tag taps under that
 * category.
 */
package com.callevik.attendee.adapters.holders.feed

import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.destination.DestinationTag
import com.callevik.shared.utilities.Analytics

class FeedTagsRow(val category: Analytics.GACategory, val tags: List<DestinationTag>) : BaseRow(FeedTagsHolder.Companion.newInstance)
