/*
 * Renders an event title as a small heading and shows a fixed sample string under a loading
 * shimmer until the title is known. TitleState picks both the placeholder status and the text. The
 * caller's modifier is extended with the shimmer before it is handed to the heading.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.features.eventdetail.ui.presentation.views.TitleState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui1000
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer

import unnamed.EBHeadingSmallText

/**
 * The sample text only gives the shimmer a realistic width and line count, and it is shown only in
 * the loading state.
 */
private const val DUMMY_TITLE_TEXT = "New York Whiskey and Spirits Fest"

@Composable
fun TitleHierarchy(
    modifier: Modifier = Modifier,
    state: TitleState = TitleState.Loading,
) {
    val (status, title) = when (state) {
        TitleState.Loading -> PlaceholderStatus.LOADING to DUMMY_TITLE_TEXT
        is TitleState.Content -> PlaceholderStatus.CONTENT to state.title
    }
    val modifier =
        modifier.applyLoadingShimmer(status, RoundedCornerShape(Spacing.XSmall))
    EBHeadingSmallText(
        modifier = modifier,
        text = title,
        color = EBTheme.colors.ui1000,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
        maxLines = 7
    )
}
