/*
 * Renders interest categories as one wrapping row of selectable chips, with each category chip
 * followed by its subcategory chips, which animate in only while that category is expanded.
 * Nothing here changes state: each tap is reported through categorySelectedAction as a
 * SelectionType, either Category with its id or Subcategory with parent and own id. The caller
 * must supply a new Content state before any expansion or selection shows. Once
 * categoriesSubmitted is true, every chip is disabled.
 */
package com.callevik.android.features.userinterests.presentation.composable.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.features.userinterests.presentation.model.SelectionType
import com.callevik.android.features.userinterests.presentation.model.UserInterestsState
import com.callevik.android.features.userinterests.presentation.util.UserInterestsHelper
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.chip.StatelessSelectableEBChip
import com.callevik.android.ui.chip.selectablePrimaryChipStyle
import com.callevik.android.ui.chip.selectableTertiaryChipStyle
import com.callevik.android.ui.utilities.acquireEnterTransition
import com.callevik.android.ui.utilities.acquireExitTransition
import com.google.accompanist.flowlayout.FlowRow

/**
 * Stateless: all selection and expansion flags are read from state, and taps go only to
 * categorySelectedAction.
 */
@Composable
internal fun UserInterestsContentView(
    state: UserInterestsState.Content,
    categorySelectedAction: (SelectionType) -> Unit
) {

    // Subcategory chips are siblings of their category chip in this FlowRow, not nested, so they
    // wrap inline after it. With A expanded holding A1 and A2, and B collapsed holding B1, the
    // children are A, A1, A2, B, then B1 hidden.
    FlowRow(
        modifier = Modifier
            .padding(horizontal = Spacing.small)
    ) {
        // Iterates by index because the subcategory callback below looks the parent up again by
        // interestIndex.
        state.content.categories.indices.forEach { interestIndex ->

            val category = state.content.categories[interestIndex]

            // The chip's selected look reflects isExpanded, so tapping a category toggles its
            // expansion in the caller's state rather than a separate selection flag.
            StatelessSelectableEBChip(
                modifier = Modifier
                    .padding(Spacing.small)
                    .heightIn(min = Spacing.xxLarge)
                    .wrapContentWidth(unbounded = true),
                text = UserInterestsHelper.run { category.shortName.addEmojiPrefix(category.id) },
                selected = category.isExpanded,
                onSelect = {
                    categorySelectedAction.invoke(
                        SelectionType.Category(
                            id = category.id
                        )
                    )
                },
                style = selectableTertiaryChipStyle,
                enabled = state.content.categoriesSubmitted.not()
            )

            // Every subcategory is composed even when collapsed; AnimatedVisibility only hides it
            // after the exit transition. A category with no subcategories adds nothing.
            category.subCategories.indices.forEach { subCategoryIndex ->

                AnimatedVisibility(
                    visible = category.isExpanded,
                    enter = acquireEnterTransition(),
                    exit = acquireExitTransition()
                ) {

                    // Read inside the animated content, so it is only evaluated while the
                    // subcategory is visible or animating.
                    val subCategory = category.subCategories[subCategoryIndex]

                    // The primary style sets these apart from the tertiary category chips;
                    // selected comes from the subcategory's own selected.isSelected, independent
                    // of expansion.
                    StatelessSelectableEBChip(
                        modifier = Modifier
                            .padding(Spacing.small)
                            .heightIn(min = Spacing.xxLarge)
                            .wrapContentWidth(unbounded = true),
                        text = subCategory.name,
                        selected = subCategory.selected.isSelected,
                        onSelect = {
                            categorySelectedAction.invoke(
                                SelectionType.Subcategory(
                                    parentId = state.content.categories[interestIndex].id,
                                    id = subCategory.id
                                )
                            )
                        },
                        style = selectablePrimaryChipStyle,
                        enabled = state.content.categoriesSubmitted.not()
                    )
                }
            }
        }
    }
}
