/*
 * Binds a FollowCollectionRow to a single follow button: its checked state comes from isFollowed,
 * its request state from the row's LiveData, and changes go to the row's onClick.
 */
package com.callevik.attendee.collection.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CollectionFollowButtonHolderBinding

class FollowCollectionHolder(
    private val binding: CollectionFollowButtonHolderBinding,
) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) = with(baseRow as FollowCollectionRow) {
        binding.followButtonHolder.isChecked = baseRow.isFollowed
        binding.followButtonHolder.setStateLiveData(baseRow.stateLiveData)
        binding.followButtonHolder.setOnChangeListener(onClick)
    }

    companion object {
        /**
         * Typed as FollowCollectionHolder rather than BaseHolder; inflation leaves attaching the
         * view to the caller.
         */
        val newInstance: (ViewGroup) -> FollowCollectionHolder = {
            FollowCollectionHolder(
                CollectionFollowButtonHolderBinding.inflate(
                    LayoutInflater.from(it.context), it, false
                )
            )
        }
    }
}
