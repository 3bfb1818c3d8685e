/*
 * Carries what one who-to-follow cell needs, namely analytics category, view model, lifecycle
 * owner, title and an optional user id, and ties itself to WhoToFollowHolder's factory.
 */
package com.callevik.attendee.legacy.follow.holders

import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.follow.viewModel.WhoToFollowViewModel
import com.callevik.legacy.common.analytics.AnalyticsCategory

class WhoToFollowRow(
    val category: AnalyticsCategory,
    val viewModel: WhoToFollowViewModel,
    val lifecycleOwner: LifecycleOwner,
    val bucketName: String,
    val userId: String?
) : BaseRow(WhoToFollowHolder.newInstance)
