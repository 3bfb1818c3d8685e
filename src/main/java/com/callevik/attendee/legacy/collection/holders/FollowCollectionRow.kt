/*
 * Row model for a lone follow button, pairing the followed flag with state LiveData and a Boolean
 * click callback.
 */
package com.callevik.attendee.legacy.collection.holders

import androidx.lifecycle.LiveData
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.shared.livedata.ResourceState

class FollowCollectionRow(
    val onClick: (Boolean) -> Unit,
    val isFollowed: Boolean,
    val stateLiveData: LiveData<ResourceState<Boolean>>
) : BaseRow(FollowCollectionHolder.newInstance)
