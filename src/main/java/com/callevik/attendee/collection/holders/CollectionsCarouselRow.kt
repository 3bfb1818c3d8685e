/*
 * Carries what a collections carousel needs to render: the analytics category, the
 * CollectionsViewModel, a paginated Collection adapter and the lifecycle owner, with
 * CollectionsCarouselHolder as its holder factory.
 */
package com.callevik.attendee.collection.holders

import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.collection.viewModel.CollectionsViewModel
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.Collection

class CollectionsCarouselRow(
    val category: GACategory,
    val viewModel: CollectionsViewModel,
    val adapter: PaginatedAdapter<Collection>,
    val lifecycleOwner: LifecycleOwner
) : BaseRow(CollectionsCarouselHolder.newInstance)
