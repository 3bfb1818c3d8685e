/*
 * Shows a single-line, link-coloured, clickable label that switches between the read more and read
 * less strings, with the loading shimmer modifier applied from placeholderStatus. Each composable
 * keeps its own collapsed or expanded mode in remembered state, starting collapsed, and flips it
 * before calling onClick on every tap. onClick receives no mode, so a caller that expands content
 * must track expansion itself and keep it in step with the label. ReadMoreSmall does the same but
 * animates the label change.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.features.eventdetails.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer

import unnamed.EBBodyMediumBoldText

@Composable
public fun ReadMore(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    placeholderStatus: PlaceholderStatus,
) {
    // The remembered mode survives recomposition but resets to COLLAPSED when this call site
    // leaves the composition, so the label can then disagree with the caller's own expanded flag.
    var mode by remember { mutableStateOf(ReadMoreStatus.COLLAPSED) }
    // The string is resolved on each recomposition: COLLAPSED maps to read_more and EXPANDED to
    // read_less.
    val text = stringResource(
        id = if (mode == ReadMoreStatus.COLLAPSED) {
            R.string.read_more
        } else {
            R.string.read_less
        },
    )

    EBBodyMediumBoldText(
        text = text,
        modifier = modifier
            .applyLoadingShimmer(placeholderStatus, RoundedCornerShape(Spacing.xSmall))
            .clickable {
                // Each tap toggles the mode, so COLLAPSED becomes EXPANDED and the label changes
                // to read_less on the next recomposition. onClick runs after the local flip on
                // every tap, whichever direction the flip went.
                mode = if (mode == ReadMoreStatus.COLLAPSED) {
                    ReadMoreStatus.EXPANDED
                } else {
                    ReadMoreStatus.COLLAPSED
                }
                onClick()
            },
        color = EBTheme.colors.linkText,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Variant of [ReadMore] that cross-fades between the read more and read less labels.
 */
@Composable
public fun ReadMoreSmall(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    placeholderStatus: PlaceholderStatus,
) {
    var mode by remember { mutableStateOf(ReadMoreStatus.COLLAPSED) }

    // The target state is the resource id rather than the resolved text, so a transition runs only
    // when the id changes, which happens once per tap. The content lambda resolves the string from
    // its own id, so the outgoing and incoming labels each keep their own text while they fade.
    AnimatedContent(
        targetState = if (mode == ReadMoreStatus.COLLAPSED) {
            R.string.read_more
        } else {
            R.string.read_less
        },
        transitionSpec = {
            fadeIn() with fadeOut()
        },
    ) { text ->
        EBBodyMediumBoldText(
            text = stringResource(id = text),
            modifier = modifier
                .applyLoadingShimmer(placeholderStatus, RoundedCornerShape(Spacing.xSmall))
                .clickable {
                    mode = if (mode == ReadMoreStatus.COLLAPSED) {
                        ReadMoreStatus.EXPANDED
                    } else {
                        ReadMoreStatus.COLLAPSED
                    }
                    onClick()
                },
            color = EBTheme.colors.linkText,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * This enum is private, so the mode is visible only inside these two composables and callers never
 * see it.
 */
private enum class ReadMoreStatus {
    COLLAPSED,
    EXPANDED,
}
