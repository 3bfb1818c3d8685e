/*
 * Binds a CollectionsCarouselRow: records that the collection bucket was shown, then has the
 * carousel list render the row's collections through its view model, paginated adapter and
 * lifecycle owner.
 */
package com.callevik.attendee.collection.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CollectionCarouselHolderBinding
import com.callevik.common.analytics.GAAction
import com.callevik.shared.utilities.Analytics

class CollectionsCarouselHolder(
    private val binding: CollectionCarouselHolderBinding
) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) = with(baseRow as CollectionsCarouselRow) {
        // Runs on every bind; logOnceForContext receives the context, the row's category and
        // COLLECTION_BUCKET_SHOWN.
        Analytics.logOnceForContext(context, category, GAAction.COLLECTION_BUCKET_SHOWN)
        binding.collections.renderCollectionCards(viewModel, adapter, lifecycleOwner)
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            CollectionsCarouselHolder(
                CollectionCarouselHolderBinding.inflate(LayoutInflater.from(it.context), it, false)
            )
        }
    }
}
