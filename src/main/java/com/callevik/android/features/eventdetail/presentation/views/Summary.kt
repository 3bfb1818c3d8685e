/*
 * Renders the summary section of an event detail screen in Compose, either as a shimmering
 * placeholder or as live content. The public Summary picks a path from SummaryState: Loading goes
 * to the placeholder overload filled with fixed dummy text, Content goes to the private overload,
 * and any other state draws nothing. The content overload keeps a remembered collapsed/expanded
 * flag. That flag chooses between a truncated summary and the full HTML description with carousel
 * and videos. Each toggle notifies the callbacks carried in SummaryUI first and then the separate
 * SummaryListeners.
 */
package com.callevik.android.features.eventdetail.presentation.views

import android.text.Html
import android.widget.TextView
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.getLinkText
import com.callevik.android.theme.color.getUi600AndWhite
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.carousel.HeroCarousel
import com.callevik.android.ui.clickable
import com.callevik.android.ui.webview.WebViewVideo
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText
import unnamed.EBHeadingXSmallText

private const val DUMMY_CATEGORY = "Music"
private const val DUMMY_SUBCATEGORY = "Jazz"
/**
 * Serves only to give the loading shimmer a realistic shape, and it passes through Text, so at
 * most its first 140 characters are drawn.
 */
private const val DUMMY_SUMMARY_TEXT =
    "One thing was certain, that the white kitten had had nothing " +
        "to do with it:—it was the black kitten\u2019s fault entirely. " +
        "black kitten was done "

@Composable
fun Summary(
    modifier: Modifier = Modifier,
    state: SummaryState = SummaryState.Loading,
    listeners: SummaryListeners = SummaryListeners(),
) {
    when (state) {
        SummaryState.Loading -> {
            Summary(
                modifier = modifier,
            )
        }
        is SummaryState.Content -> {
            Summary(
                modifier = modifier,
                ui = state.content,
                listeners = listeners,
            )
        }
        else -> {
        }
    }
}

@Composable
fun Summary(
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With showTitle false, Title emits nothing, so the placeholder shows only the shimmering
        // text and the Read more row.
        Title(
            modifier = modifier,
            showTitle = false,
            placeholderStatus = PlaceholderStatus.LOADING,
        )
        Text(
            summary = DUMMY_SUMMARY_TEXT,
            placeholderStatus = PlaceholderStatus.LOADING,
        )
        // The empty onClick means tapping the placeholder link has no effect while loading.
        ReadMore(
            modifier = Modifier.padding(top = Spacing.normal),
            onClick = {},
            placeholderStatus = PlaceholderStatus.LOADING,
        )
    }
}

@Composable
private fun Summary(
    modifier: Modifier = Modifier,
    ui: SummaryUI,
    listeners: SummaryListeners,
) {
    // The flag lives in remember rather than rememberSaveable, so it survives recomposition but
    // starts COLLAPSED again whenever Summary re-enters the composition or the activity is
    // recreated.
    val (state, setState) = remember {
        mutableStateOf(ComponentState.COLLAPSED)
    }

    // animateContentSize smooths the height jump when switching between the short summary and the
    // much taller expanded content.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title(
            modifier = Modifier,
            showTitle = ui.showTitle,
            placeholderStatus = PlaceholderStatus.CONTENT,
        )
        // The category chip appears only when both thirdExperiment is on and the category string
        // is non-empty.
        if (ui.thirdExperiment) {
            if (ui.category.isNotEmpty()) {
                Category(
                    modifier = Modifier.padding(top = Spacing.small),
                    state = CategoryState.Content(
                        ui = CategoryUI(
                            category = ui.category
                        ),
                    )
                )
            }
        }

        when (state) {
            ComponentState.COLLAPSED -> Text(
                summary = ui.summary,
                placeholderStatus = PlaceholderStatus.CONTENT,
            )
            // Expanding replaces the summary text rather than adding below it, then appends the
            // carousel and one WebViewVideo per URL in list order.
            ComponentState.EXPANDED -> {
                Description(html = ui.full)
                HeroCarousel(
                    modifier = Modifier.padding(top = Spacing.normal),
                    ui = ui.aboutCarousel,
                )
                ui.videoList.forEach { videoUrl ->
                    WebViewVideo(url = videoUrl)
                }
            }
        }

        // Only this branch can change the flag; the else branch's link calls ui.onReadMoreClicked
        // alone and never leaves COLLAPSED.
        if (ui.secondExperiment) {
            ReadMore(
                modifier = Modifier.padding(top = Spacing.normal),
                onClick = {
                    if (state == ComponentState.COLLAPSED) {
                        setState(ComponentState.EXPANDED)
                        ui.onReadMoreClicked()
                        listeners.onReadMoreClicked()
                    } else {
                        setState(ComponentState.COLLAPSED)
                        ui.onReadLessClicked()
                        listeners.onReadLessClicked()
                    }
                },
                placeholderStatus = PlaceholderStatus.CONTENT,
            )
        } else {
            EBBodyMediumBoldText(
                modifier = Modifier
                    .padding(top = Spacing.normal)
                    .clickable(
                        onClick = ui.onReadMoreClicked,
                    ),
                text = stringResource(id = R.string.read_more),
                color = getLinkText(EBTheme.colors),
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun Title(
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
    placeholderStatus: PlaceholderStatus = PlaceholderStatus.LOADING,
) {
    // The shimmer is applied through the modifier, so placeholderStatus changes appearance only
    // when the title is actually shown.
    if (showTitle) EBHeadingXSmallText(
        text = stringResource(id = R.string.summary_title),
        modifier = modifier
            .applyLoadingShimmer(
                status = placeholderStatus,
                shape = RoundedCornerShape(Spacing.xSmall),
            ),
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun Text(
    summary: String,
    placeholderStatus: PlaceholderStatus = PlaceholderStatus.
    LOADING,
) {
    // A 200-character summary is cut to characters 0 to 139, and take adds no ellipsis of its own.
    val validatedText = validatorMaxChar(summary)
    EBBodySmallText(
        text = validatedText,
        modifier = Modifier
            .padding(top = Spacing.normal)
            .applyLoadingShimmer(
                status = placeholderStatus,
                shape = RoundedCornerShape(Spacing.xSmall),
            ),
        color = getUi600AndWhite(EBTheme.colors),
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun Description(
    html: String
) {
    // remember has no key, so the HTML is parsed once and a later html value for the same
    // Description is not picked up.
    val formatted = remember { mutableStateOf(Html.fromHtml(html)) }
    // update reassigns the text on each recomposition, and trimEnd drops trailing whitespace such
    // as the newlines fromHtml leaves after block tags.
    AndroidView(
        factory = { TextView(it) },
        modifier = Modifier
            .padding(top = Spacing.normal),
        update = { it.text = formatted.value.trimEnd() }
    )
}

/**
 * Returns at most the first 140 characters, and shorter or empty strings come back unchanged.
 */
private fun validatorMaxChar(
    text : String
) : String {
    return text.take(140)
}
