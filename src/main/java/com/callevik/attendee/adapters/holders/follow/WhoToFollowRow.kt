/*
 * Holds what WhoToFollowHolder needs: the analytics category, and a nullable user id that is sent
 * with the shown event. It also holds the bucket title, plus the view model and lifecycle owner
 * used to initialize the row's view.
 */
package com.callevik.attendee.adapters.holders.follow

import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.models.WhoToFollowViewModel
import com.callevik.shared.utilities.Analytics

class WhoToFollowRow(val category: Analytics.GACategory,
                     val viewModel: WhoToFollowViewModel,
                     val lifecycleOwner: LifecycleOwner,
                     val bucketName: String,
                     val userId: String?) : BaseRow(WhoToFollowHolder.Companion.newInstance )
