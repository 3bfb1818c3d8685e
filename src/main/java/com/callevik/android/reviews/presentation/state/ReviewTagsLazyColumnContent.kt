/*
 * Builds lazy list content: one heading item showing the event name, then one item per category
 * with the category's title above a row of its tags. Tag selection events from every row go
 * straight to the single onSelectedTagChanged callback, and the object keeps no state of its own.
 */
package com.callevik.android.reviews.presentation.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.callevik.android.reviews.presentation.screens.tag.views.ReviewTagRow
import com.callevik.android.reviews.presentation.screens.tag.views.models.CategoryUI
import com.callevik.android.reviews.presentation.screens.tag.views.models.TagUI
import com.callevik.android.theme.dimension.Spacing

import unnamed.EBBodyLargeText
import unnamed.EBHeadingSmallText

internal class ReviewTagsLazyColumnContent(
    private val categoriesUI: List<CategoryUI>,
    private val eventName: String,
    private val onSelectedTagChanged: (TagUI) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Items are added in order, so the heading is always the first list item and categories follow
     * in list order; an empty categoriesUI leaves only the heading.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            item {
                EBHeadingSmallText(
                    text = eventName,
                    modifier = Modifier
                        .padding(horizontal = Spacing.normal)
                        .padding(top = Spacing.large, bottom = Spacing.normal),
                )
            }
            // No key is passed, so Compose identifies each category item by its position in
            // categoriesUI.
            items(categoriesUI) { category ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    EBBodyLargeText(
                        text = category.title,
                        modifier = Modifier.padding(horizontal = Spacing.normal),
                    )
                    ReviewTagRow(
                        elements = category.tags,
                        onSelectedTagChanged = onSelectedTagChanged,
                        modifier = Modifier.padding(top = Spacing.intermediate, bottom = Spacing.normal),
                    )
                }
            }
        }
    }
}
