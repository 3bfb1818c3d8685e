/*
 * Binds a CollectionCardRow into a collection card view: images, name, creator line, summary,
 * call-to-action state and the follow toggle. The row supplies both the data and the click
 * callbacks, and newInstance is the factory the row passes to BaseRow.
 */
package com.callevik.attendee.collection.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CollectionCardHolderBinding
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.showColorExtractedImage

class CollectionHolder(
    private val binding: CollectionCardHolderBinding,
) : BaseHolder(binding.root) {

    /**
     * Casts without checking, so binding any other row type here throws ClassCastException.
     */
    override fun bindHolder(baseRow: BaseRow) = with(baseRow as CollectionCardRow) {
        val collection = baseRow.collection
        with(binding) {
            // The background gets a blurred copy of the collection image, with the default
            // extracted organizer colour passed along.
            backgroundImage.blurImage(
                collection.image,
                ContextCompat.getColor(context, R.color.default_extracted_organizer_color),
                null
            )
            collectionImage.showColorExtractedImage(null, collection.image, null)

            collectionName.text = collection.name

            // The creator line is formatted even when creatorName is null; the two lines below
            // then hide it and its image card.
            creatorName.text = context.getString(
                R.string.collection_creator,
                collection.creatorName
            )

            creatorImageCard.isVisible = collection.creatorName != null
            creatorName.isVisible = collection.creatorName != null

            collectionSummary.text = collection.summary

            ctaCollection.setBooleanSelector(isOnboarding)

            // The whole card and the viewCollection button fire the same callback.
            root.setOnClickListener { onViewCollectionClicked() }
            viewCollection.setOnClickListener {
                onViewCollectionClicked()
            }

            // The checked state comes from the model first, then the row's follow state stream and
            // change callback are attached.
            followCollection.isChecked = collection.followedByYou
            followCollection.setStateLiveData(baseRow.followLiveEvent)
            followCollection.setOnChangeListener(onFollowClicked)
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            CollectionHolder(
                CollectionCardHolderBinding.inflate(
                    LayoutInflater.from(it.context), it, false
                )
            )
        }
    }
}
