/*
 * Binds the header row of the favorite collections list, which has nothing to bind, so the
 * inflated layout shows unchanged.
 */
package com.callevik.attendee.legacy.favorites.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.FavoriteCollectionHeaderHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class FavoriteCollectionHeaderHolder(private val binding: FavoriteCollectionHeaderHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws if the holder is handed any row other than FavoriteCollectionHeaderRow.
        val row = baseRow as FavoriteCollectionHeaderRow
    }
    companion object {
        /**
         * The header row passes this factory to BaseRow to create its holder.
         */
        val newInstance: (parent: ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            FavoriteCollectionHeaderHolder(
                FavoriteCollectionHeaderHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }
    }
}
