/*
 * List holder that shows a horizontal set of collection cards. On bind it casts the generic row to
 * CollectionsCarouselRow, logs the bucket-shown analytics action for the row's category through
 * Analytics.logOnceForContext, and hands the row's view model, adapter and lifecycle owner to the
 * inflated collections view to render.
 */
package com.callevik.attendee.legacy.collection.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.CollectionCarouselHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.utilities.Analytics

class CollectionsCarouselHolder(val binding: CollectionCarouselHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException if any other row type is bound here; CollectionsCarouselRow
        // supplies this holder's factory, which keeps the pairing.
        val row: CollectionsCarouselRow = baseRow as CollectionsCarouselRow
        Analytics.logOnceForContext(context, row.category, AnalyticsAction.COLLECTION_BUCKET_SHOWN)
        binding.collections.renderCollectionCards(row.viewModel, row.adapter, row.lifecycleOwner)
    }

    companion object {
        /**
         * Each read of this getter returns a new factory lambda; it inflates with attachToRoot
         * false, so the root is not added to the parent here.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent: ViewGroup ->
                CollectionsCarouselHolder(
                    CollectionCarouselHolderBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
    }
}
