/*
 * Header row whose title can be changed; a new title shows only after the holder binds again.
 */
package com.callevik.attendee.feed.holders

import com.callevik.attendee.common.adapters.BaseRow

class FeedLargeSectionHeaderRow(var title: String) : BaseRow(FeedLargeSectionHeaderHolder.newInstance)
