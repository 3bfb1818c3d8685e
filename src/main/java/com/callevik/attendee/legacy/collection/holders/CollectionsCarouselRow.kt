/*
 * Row data for the collections carousel, carrying everything CollectionsCarouselHolder needs to
 * log and render it.
 */
package com.callevik.attendee.legacy.collection.holders

import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.legacy.collection.viewModel.CollectionsViewModel
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.Collection

/**
 * Passing CollectionsCarouselHolder's factory to BaseRow pairs this row with the holder whose
 * bindHolder casts to this type.
 */
class CollectionsCarouselRow(val category: AnalyticsCategory, val viewModel: CollectionsViewModel, val adapter: PaginatedAdapter<Collection>,
                                                                    val lifecycleOwner: LifecycleOwner) : BaseRow(CollectionsCarouselHolder.Companion.newInstance)
