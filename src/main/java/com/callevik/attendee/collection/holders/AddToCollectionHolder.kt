/*
 * Binds an add-to-collection row into an inflated view. The row's collection image is drawn into
 * all three image views, its name fills the title, the added marker shows only when the row is
 * flagged as added, and a tap anywhere on the item runs the row's callback. The companion factory
 * is what AddToCollectionRow hands to BaseRow.
 */
package com.callevik.attendee.collection.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CollectionAddToCollectionHolderBinding
import com.callevik.shared.utilities.showColorExtractedImage

class AddToCollectionHolder(val binding: CollectionAddToCollectionHolderBinding): BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws if a row of any other type is bound here, so this holder must only be
        // paired with AddToCollectionRow.
        val row = baseRow as AddToCollectionRow
        binding.image1.showColorExtractedImage(image = row.collection.image, publicObjectId = row.collection.publicObjectId)
        binding.image2.showColorExtractedImage(image = row.collection.image, publicObjectId = row.collection.publicObjectId)
        binding.image3.showColorExtractedImage(image = row.collection.image, publicObjectId = row.collection.publicObjectId)
        binding.eventName.text = row.collection.name
        // GONE rather than INVISIBLE, so the marker takes no space when the collection is not yet
        // added.
        binding.isAdded.visibility = if(row.added) View.VISIBLE else View.GONE
        // The listener is replaced on every bind, so a recycled view always calls the callback of
        // the row it currently shows.
        binding.root.setOnClickListener { row.onClick() }
    }
    companion object {
        /**
         * Inflates with attachToRoot false, leaving attachment of the view to the parent.
         */
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup->
            AddToCollectionHolder(
                CollectionAddToCollectionHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ) }
    }
}
