/*
 * Binds a CollectionCardRow to the inflated card layout: the blurred background and main image,
 * name, creator line, summary and follow toggle. The row's view callback is attached to both the
 * whole card and its view button, and the row's follow event and callback go to the toggle.
 */
package com.callevik.attendee.legacy.collection.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CollectionCardHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.showColorExtractedImage

class CollectionHolder(private val binding: CollectionCardHolderBinding) : BaseHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false, so the view is not added to parent here.
         */
        val newInstance: (parent: ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            CollectionHolder(
                CollectionCardHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * The cast throws if any other row type is handed to this holder.
     */
    override fun bindHolder(baseRow: BaseRow) = with(baseRow as CollectionCardRow) {
        val collection = baseRow.collection
        binding.backgroundImage.blurImage(
            collection.image,
            ContextCompat.getColor(context, R.color.default_extracted_organizer_color),
            null
        )
        binding.collectionImage.showColorExtractedImage(null, collection.image, null)
        binding.collectionName.text = collection.name
        binding.creatorName.text =
            context.getString(R.string.collection_creator, collection.creatorName)
        // The creator card and name hide together when creatorName is null, even though the
        // creator text is still formatted above.
        binding.creatorImageCard.isVisible = collection.creatorName != null
        binding.creatorName.isVisible = collection.creatorName != null
        binding.collectionSummary.text = collection.summary
        binding.ctaCollection.booleanSelector = baseRow.isOnboarding

        binding.root.setOnClickListener { onViewCollectionClicked() }
        binding.viewCollection.setOnClickListener { onViewCollectionClicked() }
        binding.followCollection.isChecked = collection.followedByYou
        // followLiveEvent may be null, and it is passed to the toggle as is.
        binding.followCollection.stateLiveData = followLiveEvent
        binding.followCollection.onChangeListener = onFollowClicked
    }
}
