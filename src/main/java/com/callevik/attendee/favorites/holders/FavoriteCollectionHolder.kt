/*
 * Binds one favorite collection card: its name, its creator, a pluralized event count and its
 * image. The card body and the share button call back into the row's lambdas. The companion gives
 * the row a factory that inflates a new holder for a parent view group.
 */
package com.callevik.attendee.favorites.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.FavoriteCollectionHolderBinding
import com.callevik.shared.utilities.showColorExtractedImage

class FavoriteCollectionHolder(val binding: FavoriteCollectionHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        baseRow as FavoriteCollectionRow
        val collection = baseRow.collection
        val eventsTotal = collection.eventCount
        binding.collectionName.text = collection.name
        binding.creatorName.text = context.getString(R.string.collection_by, collection.creatorName)
        // eventsTotal is passed both to choose the plural form and as the format argument; for
        // example, a count of 1 selects the singular string with 1 filled in.
        binding.upcomingEventsQty.text = context.resources.getQuantityString(R.plurals.collections_events, eventsTotal, eventsTotal)
        showColorExtractedImage(binding.collectionImage, null, collection.image, collection.id)
        // The listeners are set again on every bind, so a recycled view always calls the callbacks
        // of the row it currently shows.
        binding.root.setOnClickListener {
            baseRow.onCardClick.invoke()
        }
        binding.shareButton.setOnClickListener {
            baseRow.onShareClicked.invoke()
        }
    }

    companion object {
        fun getNewInstance(): (ViewGroup) -> BaseHolder = { viewGroup ->
            FavoriteCollectionHolder(FavoriteCollectionHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
        }
    }
}
