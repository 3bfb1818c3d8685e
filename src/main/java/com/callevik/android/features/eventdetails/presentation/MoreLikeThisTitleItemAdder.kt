/*
 * Each call adds one title item for the given state to the wrapped lazy column, so calling it
 * twice adds two titles.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.foundation.lazy.LazyListScope

import com.callevik.android.features.eventdetails.presentation.views.MoreLikeThisState

internal class MoreLikeThisTitleItemAdder(private val lazyColumn: LazyListScope) :
    (MoreLikeThisState) -> Unit {
    override fun invoke(state: MoreLikeThisState) {
        lazyColumn.item(content = MoreLikeThisTitleItem(state))
    }
}
