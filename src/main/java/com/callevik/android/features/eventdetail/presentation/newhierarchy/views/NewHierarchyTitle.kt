/*
 * Renders an event title as a small heading. While the state is loading, it shows fixed sample
 * text under a loading shimmer; once content arrives, it shows the real title.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.features.eventdetail.presentation.views.TitleState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui1000
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer

import unnamed.EBHeadingSmallText

@Composable
internal fun TitleHierarchy(
    modifier: Modifier = Modifier,
    state: TitleState = TitleState.Loading,
) {
    // Loading pairs the LOADING status with placeholder text, so the shimmer has text-sized
    // content to cover, and Content pairs the CONTENT status with its own title.
    val (status, title) = when (state) {
        TitleState.Loading -> PlaceholderStatus.LOADING to DUMMY_TITLE_TEXT
        is TitleState.Content -> PlaceholderStatus.CONTENT to state.title
    }

    // Long titles wrap to at most seven lines and then end with an ellipsis.
    EBHeadingSmallText(
        text = title,
        modifier = modifier.applyLoadingShimmer(
            status = status,
            shape = RoundedCornerShape(Spacing.xSmall),
        ),
        color = EBTheme.colors.ui1000,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
        maxLines = 7,
    )
}

/**
 * This text is displayed only in the Loading state.
 */
private const val DUMMY_TITLE_TEXT = "New York Whiskey and Spirits Fest"
