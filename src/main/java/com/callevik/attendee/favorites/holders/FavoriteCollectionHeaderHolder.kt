/*
 * Binds a fixed header row in the favorite collections list; the layout needs no data, so binding
 * only checks the row type.
 */
package com.callevik.attendee.favorites.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.FavoriteCollectionHeaderHolderBinding

class FavoriteCollectionHeaderHolder(val binding: FavoriteCollectionHeaderHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws ClassCastException if any row other than FavoriteCollectionHeaderRow
        // reaches this holder.
        baseRow as FavoriteCollectionHeaderRow
    }

    companion object {
        fun getNewInstance(): (ViewGroup) -> BaseHolder = { viewGroup ->
            FavoriteCollectionHeaderHolder(FavoriteCollectionHeaderHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
        }
    }
}
