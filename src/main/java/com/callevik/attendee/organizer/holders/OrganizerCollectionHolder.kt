/*
 * Binds one organizer collection card: image, name and a pluralized count of upcoming events. A
 * tap opens the collection detail screen for that collection's id. The bind casts its row, so it
 * must only receive OrganizerCollectionRow.
 */
package com.callevik.attendee.organizer.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.OrganizerCollectionCardHolderBinding
import com.callevik.attendee.organizer.InnerOrganizerCollectionDetailFragment
import com.callevik.shared.utilities.showColorExtractedImage

class OrganizerCollectionHolder(val binding: OrganizerCollectionCardHolderBinding):
    BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val collectionHolderRow = baseRow as OrganizerCollectionRow
        val collection = collectionHolderRow.collection
        binding.collectionImage.showColorExtractedImage(null, collection.image, null)

        binding.collectionName.text = collection.name
        // The count both picks the plural form and fills the number. In English, 1 picks the
        // singular text and 3 picks the plural text showing 3.
        binding.upcomingEventsQty.text = context.resources.getQuantityString(R.plurals.title_upcoming_events, collection.currentFuturePublished, collection.currentFuturePublished)

        binding.root.setOnClickListener {
            // A collection without an id makes the tap do nothing.
            val collectionId = collection.collectionId ?: return@setOnClickListener
            InnerOrganizerCollectionDetailFragment.OrganizerCollectionDetailFragment.screenBuilder(collectionId).open(context)
        }
   }

    companion object {
        /**
         * Factory OrganizerCollectionRow hands to BaseRow; it inflates against the parent without
         * attaching.
         */
        val newInstance: (ViewGroup) -> BaseHolder = { viewGroup: ViewGroup ->
            OrganizerCollectionHolder(
                OrganizerCollectionCardHolderBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        }

    }
}
