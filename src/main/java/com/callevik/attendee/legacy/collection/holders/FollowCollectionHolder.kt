/*
 * Binds a FollowCollectionRow to a standalone follow button: the checked state comes from the row,
 * and the row's state LiveData and click callback are handed to the same button.
 */
package com.callevik.attendee.legacy.collection.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.CollectionFollowButtonHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class FollowCollectionHolder(private val binding: CollectionFollowButtonHolderBinding) :
    BaseHolder(binding.root) {

    companion object {
        val newInstance: (parent: ViewGroup) -> FollowCollectionHolder = { parent: ViewGroup ->
            FollowCollectionHolder(
                CollectionFollowButtonHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The cast throws if any other row type reaches this holder; with() lets the row's fields be
     * read without qualification.
     */
    override fun bindHolder(baseRow: BaseRow) = with(baseRow as FollowCollectionRow) {
        binding.followButtonHolder.isChecked = isFollowed
        binding.followButtonHolder.stateLiveData = stateLiveData
        binding.followButtonHolder.onChangeListener = onClick
    }
}
