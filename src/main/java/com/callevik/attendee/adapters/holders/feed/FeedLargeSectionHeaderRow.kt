package com.callevik.attendee.adapters.holders.feed

import com.callevik.attendee.adapters.BaseRow

/**
 * Title is a var; FeedLargeSectionHeaderHolder reads it each time the row is bound.
 */
class FeedLargeSectionHeaderRow(
        var title: String
): BaseRow(FeedLargeSectionHeaderHolder.newInstance)
