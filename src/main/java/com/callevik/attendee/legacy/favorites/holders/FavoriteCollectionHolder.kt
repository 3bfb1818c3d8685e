/*
 * Fills one collection card from a FavoriteCollectionRow: the name, a "by" creator line, a
 * pluralised upcoming event count and the image. Taps on the card and on the share button call
 * back into the row's lambdas, so the holder itself decides nothing about navigation or sharing.
 */
package com.callevik.attendee.legacy.favorites.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.FavoriteCollectionHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.shared.utilities.showColorExtractedImage

class FavoriteCollectionHolder(private val binding: FavoriteCollectionHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as FavoriteCollectionRow
        val collection = row.collection
        val upcomingEventsCount = collection.eventCount
        binding.collectionName.text = collection.name
        binding.creatorName.text = context.getString(R.string.collection_by, collection.creatorName)
        // The count is passed twice, once to pick the plural form and once as the format argument;
        // for example, 1 selects the singular form and fills in "1".
        binding.upcomingEventsQty.text =
            context.resources.getQuantityString(
                R.plurals.collections_events,
                upcomingEventsCount,
                upcomingEventsCount,
            )

        binding.collectionImage.showColorExtractedImage(null, collection.image, collection.id)

        // The listeners are set again on every bind, so a recycled view calls the lambdas of its
        // current row.
        binding.root.setOnClickListener {
            row.onCardClick()
        }
        binding.shareButton.setOnClickListener {
            row.onShareClicked()
        }
    }
    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            FavoriteCollectionHolder(
                FavoriteCollectionHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }
    }
}
