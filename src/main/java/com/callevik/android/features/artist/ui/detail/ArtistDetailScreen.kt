/*
 * Renders a performer's detail page as one vertically scrolling column. At the top are a
 * transparent top bar with a round back button and a square header. The header shows a swipeable
 * image pager, or the performer's name when there are no images. Below it come the name, an
 * optional tag line, social links and the biography. The only state is the remembered pager and
 * scroll positions. Data flows one way from the PerformerUi argument, and back and link clicks go
 * to the caller through the two callbacks.
 */
package com.callevik.android.features.artist.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.artist.ui.utils.toCapitalLetters
import com.callevik.android.features.artist.ui.views.LineupSignal
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyLarge
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge
import com.callevik.android.marmalade.typography.MarmaladeTitleSmallBold
import com.callevik.android.ui.image.MarmaladeRemoteImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * Marking the function with ExperimentalPagerApi passes the pager's opt-in requirement on to every
 * caller. OptIn covers only the experimental testTagsAsResourceId used inside.
 */
@Suppress("LongMethod")
@OptIn(ExperimentalComposeUiApi::class)
@ExperimentalPagerApi
@Composable
fun ArtistDetailScreen(
    modifier: Modifier = Modifier,
    performer: PerformerUi,
    onBackPressed: () -> Unit,
    onSocialMediaClicked: (String) -> Unit
) {
    // Remembered at the top level so the current page survives recomposition. It is created even
    // when the performer has no images and the pager is never shown.
    val pagerState = rememberPagerState()

    // testTagsAsResourceId exposes the "performerDetails" tag as a resource id, so UI automation
    // outside Compose can find this column. fillMaxSize comes before verticalScroll, so the column
    // fills the screen while its children are measured with unbounded height.
    Column(
        modifier = modifier
            .semantics { this.testTagsAsResourceId = true }
            .testTag("performerDetails")
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty title, transparent colors and zero elevation leave only the back button
        // visible above the header.
        TopAppBar(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = MarmaladeSpacing.xLarge),
            title = {},
            navigationIcon = {
                IconButton(
                    onClick = onBackPressed,
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            color = MarmaladeTheme.semanticColors.core.background.base,
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                ) {
                    // The explicit tint is required because the bar's transparent contentColor
                    // would otherwise make the icon invisible. It is drawn in the foreground color
                    // on a background-colored 40dp circle.
                    Icon(
                        painter = rememberVectorPainter(image = Icons.Default.ArrowBack),
                        contentDescription = "back navigation icon",
                        tint = MarmaladeTheme.semanticColors.core.foreground.base
                    )
                }
            },
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
            elevation = 0.dp
        )
        // The children have unbounded height inside the scroll, so aspectRatio(1f) gives the
        // header a definite height equal to its width; a 360dp-wide screen gets a 360dp-tall
        // header.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentAlignment = Alignment.TopStart
        ) {
            when {
                // The check covers both null and an empty list, so the pager below always has at
                // least one page.
                !performer.images.isNullOrEmpty() -> {
                    // count equals the list size, so page runs from 0 to size - 1. Each page uses
                    // fullSizeUrl and falls back to originalUrl when it is null.
                    HorizontalPager(
                        count = performer.images.size,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        state = pagerState
                    ) { page ->
                        val imageUrl = performer.images[page].fullSizeUrl
                            ?: performer.images[page].originalUrl
                        // The empty fallback means a failed load leaves the page blank, and the
                        // crop fills the square whatever the image's proportions.
                        MarmaladeRemoteImage(
                            modifier = Modifier.fillMaxSize(),
                            image = imageUrl,
                            contentDescription = { performer.name },
                            contentScale = ContentScale.Crop,
                            fallback = {}
                        )
                    }
                }
                else -> {
                    // With no images, the name, transformed by toCapitalLetters, is drawn in the
                    // theme background color in the box's top-start corner.
                    MarmaladeHeadLarge(
                        text = performer.name.toCapitalLetters(),
                        color = MarmaladeTheme.semanticColors.core.background.base
                    )
                }
            }
            // Drawn after the pager so it overlays the header's top-end corner. Performers with
            // the SUPPORTER role get no badge; every other role does.
            if (performer.role != PerformerUi.Role.SUPPORTER) {
                LineupSignal(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = MarmaladeSpacing.medium,
                            end = MarmaladeSpacing.medium
                        ),
                    role = performer.role
                )
            }
        }

        Column(
            modifier = Modifier.padding(
                horizontal = MarmaladeSpacing.medium
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Long names are cut to two lines with an ellipsis.
            MarmaladeTitleSmallBold(
                text = performer.name,
                modifier = Modifier
                    .padding(top = MarmaladeSpacing.large),
                color = MarmaladeTheme.semanticColors.core.foreground.base,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // An empty tag line is skipped entirely, so its top padding does not leave a gap.
            if (performer.tagLine.isNotEmpty()) {
                MarmaladeBodyLarge(
                    text = performer.tagLine,
                    modifier = Modifier.padding(top = MarmaladeSpacing.xXSmall),
                    color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // The row is always composed, so its top padding stays even when the links are null
            // and the row is empty.
            LazyRow(
                modifier = Modifier.padding(top = MarmaladeSpacing.small),
                horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall)
            ) {
                // Items are addressed by index, and the caller's callback is handed to each item
                // unchanged.
                performer.socialMediaLinks?.let { socialMediaLinks ->
                    items(socialMediaLinks.size) { index ->
                        SocialMediaLinkItem(
                            socialMediaLink = socialMediaLinks[index],
                            onClick = onSocialMediaClicked
                        )
                    }
                }
            }
            // The spacer plus the small top padding below separates the links from the biography.
            Spacer(modifier = Modifier.height(MarmaladeSpacing.medium))
            // A null biography becomes empty text, so the layout and spacing stay the same either
            // way.
            MarmaladeBodySmall(
                text = performer.biography ?: "",
                modifier = Modifier.padding(top = MarmaladeSpacing.xXXSmall),
                color = MarmaladeTheme.semanticColors.core.foreground.secondary
            )
        }
    }
}
