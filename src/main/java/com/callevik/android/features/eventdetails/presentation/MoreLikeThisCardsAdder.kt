package com.callevik.android.features.eventdetails.presentation

import androidx.compose.foundation.lazy.LazyListScope

import com.callevik.android.features.eventdetails.presentation.views.MoreLikeThisCardState

internal class MoreLikeThisCardsAdder(private val lazyColumn: LazyListScope) :
    (List<MoreLikeThisCardState>) -> Unit {
    /**
     * Items have no keys and so are tracked by position, and NullItemKey gives every card a null
     * content type; an empty list adds nothing.
     */
    override fun invoke(events: List<MoreLikeThisCardState>) = lazyColumn.items(
        count = events.size,
        key = null,
        contentType = ListContentType(NullItemKey, events),
        itemContent = MoreLikeThisCardItemContent(events)
    )
}
