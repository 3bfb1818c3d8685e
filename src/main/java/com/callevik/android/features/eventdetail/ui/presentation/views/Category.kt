/*
 * Draws a category label as a flat, rounded Card holding small body text, and Category chooses
 * between real content and a loading skeleton based on its state. Loading reuses Content with a
 * string of blank spaces and LOADING status, so the skeleton takes the padding, shape and text
 * metrics of a real chip. The shimmer modifier uses the same rounded shape as the card, so its
 * outline matches the chip.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.getBackgroundBlueMellow
import com.callevik.android.theme.color.getUi800AndWhite
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import unnamed.EBBodySmallText

private val CATEGORY_PADDING_HORIZONTAL = 14.dp

private val CATEGORY_PADDING_VERTICAL = 6.dp

private val CATEGORY_ROUND_CORNER = 50.dp

/**
 * Zero elevation keeps the card flat with no shadow.
 */
private val CATEGORY_ELEVATOR = 0.dp

/**
 * This is the number of spaces in the loading placeholder text, which sets the skeleton's width in
 * characters.
 */
private const val SKELETON_DUMMY_CATEGORY = 19

/**
 * With no arguments, the state defaults to Loading, so the skeleton is shown.
 */
@Composable
fun Category(
    modifier: Modifier = Modifier,
    state: CategoryState = CategoryState.Loading
) {
    // Content is matched by type because it carries the category, while Loading is matched as a
    // single object.
    when (state) {
        is CategoryState.Content -> Content(
            modifier = modifier,
            ui = state.category
        )

        CategoryState.Loading -> Loading(
            modifier = modifier
        )
    }
}

// Blank placeholder text sized like a category, shown with the loading shimmer
@Composable
private fun Loading(modifier: Modifier) {
    // Going through Content keeps the padding, font and shape identical, so the skeleton takes the
    // size of a real chip.
    Content(
        modifier = modifier,
        ui = CategoryUI(" ".repeat(SKELETON_DUMMY_CATEGORY)),
        status = PlaceholderStatus.LOADING
    )
}

@Composable
private fun Content(modifier: Modifier = Modifier, ui: CategoryUI, status: PlaceholderStatus = PlaceholderStatus.CONTENT) {
    // In LOADING status, the shimmer is drawn with the same rounded shape as the card.
    Card(
        modifier = modifier
            .applyLoadingShimmer(
                status = status,
                shape = RoundedCornerShape(CATEGORY_ROUND_CORNER)
            ),
        shape = RoundedCornerShape(CATEGORY_ROUND_CORNER),
        backgroundColor = getBackgroundBlueMellow(colors = EBTheme.colors),
        elevation = CATEGORY_ELEVATOR
    ) {
        // The 14.dp side padding and 6.dp top and bottom padding around the text set the chip's
        // size.
        EBBodySmallText(
            text = ui.text,
            modifier = Modifier.padding(
                start = CATEGORY_PADDING_HORIZONTAL,
                top = CATEGORY_PADDING_VERTICAL,
                end = CATEGORY_PADDING_HORIZONTAL,
                bottom = CATEGORY_PADDING_VERTICAL
            ),
            color = getUi800AndWhite(colors = EBTheme.colors)
        )
    }
}

/**
 * Relies on the default state, so this renders the loading skeleton.
 */
private val lambda1: @Composable () -> Unit = {
    Category()
}

/**
 * Renders a content chip reading "Music".
 */
private val lambda2: @Composable () -> Unit = {
    Category(
        state = CategoryState.Content(category = CategoryUI("Music"))
    )
}
