/*
 * Header row data: the profile, the view model for live counters, a tap callback, the analytics
 * category and a lifecycle owner, drawn by UserOptionsHolder through its factory.
 */
package com.callevik.attendee.user.holders

import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.user.viewModel.UserProfileViewModel
import com.callevik.common.analytics.GACategory
import com.callevik.models.common.UserProfile

class UserOptionsRow(
    val user: UserProfile,
    val userViewModel: UserProfileViewModel,
    val onClickListener: () -> Unit,
    val gaCategory: GACategory,
    val owner: LifecycleOwner,
) : BaseRow(UserOptionsHolder.newInstance)
