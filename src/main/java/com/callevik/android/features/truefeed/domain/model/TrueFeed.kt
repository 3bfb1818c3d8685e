/*
 * Domain feed model that is just a list of FeedSection entries, kept in list order.
 */
package com.callevik.android.features.truefeed.domain.model

import com.callevik.android.features.truefeed.domain.model.common.FeedSection

data class TrueFeed(
    val sections: List<FeedSection>,
)
