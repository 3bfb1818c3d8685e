/*
 * Holds what WhoToFollowHolder needs to bind one bucket, and ties the row to that holder's factory
 * through BaseRow.
 */
package com.callevik.attendee.follow.holders

import androidx.lifecycle.LifecycleOwner

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.follow.viewModel.WhoToFollowViewModel
import com.callevik.common.analytics.GACategory

/**
 * userId may be null and is passed on as the analytics evid.
 */
class WhoToFollowRow constructor(
    val category: GACategory,
    val viewModel: WhoToFollowViewModel,
    val lifecycleOwner: LifecycleOwner,
    val bucketName: String,
    val userId: String?
) : BaseRow(
    viewHolderGenerator = WhoToFollowHolder.Companion.newInstance
)
