/*
 * Binds an AddToCollectionRow into its inflated layout. The collection's image is loaded into all
 * three image views, the collection's name fills the title, and the added marker shows only when
 * the row's added flag is set. The companion's newInstance factory is what AddToCollectionRow
 * passes to BaseRow, so each row brings its own holder type.
 */
package com.callevik.attendee.adapters.holders.collections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.AddToCollectionRowBinding
import com.callevik.shared.utilities.showColorExtractedImage

/**
 * Adds an Event to a Collection row ui component
 *
 */
class AddToCollectionHolder(val binding: AddToCollectionRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) = with(binding) {
        // The cast throws ClassCastException if any other row type reaches this holder, so the
        // row-to-factory pairing must stay one-to-one.
        val row = baseRow as AddToCollectionRow

        image1.showColorExtractedImage(null, row.collection.image, row.collection.publicObjectId)
        image2.showColorExtractedImage(null, row.collection.image, row.collection.publicObjectId)
        image3.showColorExtractedImage(null, row.collection.image, row.collection.publicObjectId)

        eventName.text = row.collection.name
        isAdded.visibility = if (row.added) View.VISIBLE else View.GONE
        // Setting the listener on every bind replaces the previous one, so a recycled view never
        // fires an earlier row's callback.
        root.setOnClickListener { row.onClick() }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent: ViewGroup ->
                AddToCollectionHolder(AddToCollectionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
    }
}
