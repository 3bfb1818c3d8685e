/*
 * Draws the event title as left-aligned large heading text, capped at seven lines with an
 * ellipsis. While the state is Loading, a shimmer covers it. Each time layout positions the text,
 * it reports through titleOutOfBounds whether the title's top edge sits above the window's top.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import unnamed.EBHeadingLargeText

/**
 * Text shown under the loading shimmer while the real title is not available.
 */
private const val DUMMY_TITLE_TEXT = "New York Whiskey and Spirits Fest"

@Composable
fun Title(
    modifier: Modifier = Modifier,
    state: TitleState = TitleState.Loading,
    titleOutOfBounds: (Boolean) -> Unit = {},
) {
    // Loading ignores the state's own title and shows DUMMY_TITLE_TEXT under the shimmer.
    val (status, text) = when (state) {
        TitleState.Loading -> {
            PlaceholderStatus.LOADING to DUMMY_TITLE_TEXT
        }
        is TitleState.Content -> {
            PlaceholderStatus.CONTENT to state.title
        }
    }
    val alignmentModifier =
        modifier
            .applyLoadingShimmer(status, RoundedCornerShape(Spacing.xSmall))
            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                val position = coordinates.positionInWindow()
                // Window y of the title's top-left corner. After scrolling up, a value such as
                // -12f is negative and reports true, while 0f or more reports false.
                val inBounds = position.y
                // Called on every global positioning pass, so the same value may be reported
                // repeatedly.
                titleOutOfBounds(inBounds < 0.0f)
            }
    EBHeadingLargeText(
        text = text,
        modifier = alignmentModifier,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
        maxLines = 7,
    )
}
