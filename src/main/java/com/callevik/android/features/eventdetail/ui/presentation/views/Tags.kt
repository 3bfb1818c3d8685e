/*
 * Renders an event's tag section from a TagsState. Tags dispatches on the state, and both the
 * loading and content paths end in Content, which draws a heading, a spacer and a wrapping row of
 * tags. Loading reuses that layout by passing three blank tags with PlaceholderStatus.LOADING.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import unnamed.EBHeadingXSmallText

@Composable
fun Tags(
    modifier: Modifier = Modifier,
    state: TagsState = TagsState.Loading
) {
    // Any state other than Loading or Content reaches the else branch and emits nothing, not even
    // the heading.
    when (state) {
        TagsState.Loading -> Loading(modifier = modifier)
        is TagsState.Content -> {
            Content(modifier, state.tagList)
        }

        else -> { /* no-op */
        }
    }
}

@Composable
private fun Loading(
    modifier: Modifier,
) {
    // Placeholder tags rendered with a shimmer while loading
    Content(
        modifier = modifier,
        tagList = persistentListOf(
            TagUI("") {},
            TagUI("") {},
            TagUI("") {}
        ),
        placeholderStatus = PlaceholderStatus.LOADING
    )
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    tagList: ImmutableList<TagUI>,
    placeholderStatus: PlaceholderStatus = PlaceholderStatus.CONTENT
) {
    // An empty list returns before the Column is emitted, so a Content state with no tags shows no
    // heading over an empty row.
    if (tagList.isEmpty()) {
        return
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The shimmer follows placeholderStatus, so the heading shimmers only on the loading path.
        EBHeadingXSmallText(
            modifier = Modifier.applyLoadingShimmer(placeholderStatus, RoundedCornerShape(Spacing.xSmall)),
            text = stringResource(R.string.tags_title),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Spacer(Modifier.size(Spacing.large))

        TagList(tagList = tagList, placeholderStatus = placeholderStatus)
    }
}

@Composable
private fun TagList(tagList: ImmutableList<TagUI>, placeholderStatus: PlaceholderStatus) {
    // Tags wrap onto new lines when they overflow the width, with normal spacing between tags and
    // large spacing between lines.
    FlowRow(
        mainAxisAlignment = MainAxisAlignment.Start,
        mainAxisSpacing = Spacing.normal,
        crossAxisSpacing = Spacing.large
    ) {
        if (placeholderStatus == PlaceholderStatus.LOADING) {
            // In loading mode only the list's size matters, so the three blank tags from Loading
            // become three loading Tags.
            tagList.forEach { _ ->
                Tag(state = TagState.Loading)
            }
        } else {
            tagList.forEach { tagUI ->
                Tag(
                    state = TagState.Content(
                        TagUI(
                            text = tagUI.text,
                            tagClicked = tagUI.tagClicked
                        )
                    )
                )
            }
        }
    }
}
