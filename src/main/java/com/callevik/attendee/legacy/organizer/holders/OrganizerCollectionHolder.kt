/*
 * Binds one organizer collection card in a BaseHolder list. It shows the collection image at a
 * fixed size, the collection name and a pluralised count of upcoming events, and opens the
 * collection detail screen on tap. The companion factory inflates the card binding, and
 * OrganizerCollectionRow passes it to BaseRow.
 */
package com.callevik.attendee.legacy.organizer.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.OrganizerCollectionCardHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.organizer.InnerOrganizerCollectionDetailFragment
import com.callevik.shared.utilities.showColorExtractedImage
import kotlin.math.roundToInt

class OrganizerCollectionHolder(private val binding: OrganizerCollectionCardHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Any row type other than OrganizerCollectionRow would throw a ClassCastException here.
        val collection = (baseRow as OrganizerCollectionRow).collection
        // Converts 100 dp to pixels; at density 2.0 this gives 200 px, which is used for both
        // width and height.
        val targetSize = (100 * binding.collectionImage.resources.displayMetrics.density).roundToInt()
        binding.collectionImage.showColorExtractedImage(url = collection.image,
            width = targetSize,
            height = targetSize)
        binding.collectionName.text = collection.name
        binding.upcomingEventsQty.text = context.resources.getQuantityString(R.plurals.title_upcoming_events,
            collection.currentFuturePublished, collection.currentFuturePublished)

        binding.root.setOnClickListener {
            // Taps do nothing when the collection has no id.
            collection.collectionId?.let { collectionId ->
                InnerOrganizerCollectionDetailFragment.OrganizerCollectionDetailFragment.screenBuilder(collectionId)
                    .open(context)
            }
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            val binding = OrganizerCollectionCardHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OrganizerCollectionHolder(binding)
        }
    }
}
