/*
 * Row for a standalone follow button: the change callback, the current followed flag and the
 * follow request's ResourceState stream.
 */
package com.callevik.attendee.collection.holders

import androidx.lifecycle.LiveData
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.shared.livedata.ResourceState

class FollowCollectionRow(
    val onClick: (isFavorite: Boolean) -> Unit,
    val isFollowed: Boolean,
    val stateLiveData: LiveData<ResourceState<Boolean>>
) : BaseRow(FollowCollectionHolder.newInstance)
