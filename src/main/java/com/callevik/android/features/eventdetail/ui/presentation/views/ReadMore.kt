/*
 * Renders a one-line, link-coloured label that switches between the "read more" and "read less"
 * strings on each tap. Both composables keep their own COLLAPSED/EXPANDED flag from
 * ReadMoreStatus, flip it on click and then call the caller's onClick. The caller learns only that
 * a tap happened, so it must track the expanded text itself. The label is wrapped in the loading
 * shimmer driven by placeholderStatus. ReadMoreSmall differs only in fading between the two labels
 * through AnimatedContent.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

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

import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer

import unnamed.EBBodyMediumBoldText

@Composable
fun ReadMore(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    placeholderStatus: PlaceholderStatus,
) {
    // Starts COLLAPSED, so the first frame shows read_more; the value lives only while this call
    // stays in composition.
    var mode by remember { mutableStateOf(ReadMoreStatus.COLLAPSED) }
    EBBodyMediumBoldText(
        text = stringResource(id = if (mode == ReadMoreStatus.COLLAPSED) R.string.read_more else R.string.read_less),
        modifier = modifier
            .applyLoadingShimmer(
                placeholderStatus = placeholderStatus,
                shape = RoundedCornerShape(Spacing.xSmall),
            )
            .clickable {
                // Flips before onClick so the next recomposition shows the other string, e.g.
                // COLLAPSED becomes EXPANDED and read_more is replaced by read_less.
                mode = if (mode == ReadMoreStatus.COLLAPSED) {
                    ReadMoreStatus.EXPANDED
                } else {
                    ReadMoreStatus.COLLAPSED
                }
                // Runs after the flip, once per tap and with no argument, so the caller cannot
                // read the new mode from here.
                onClick()
            },
        color = EBTheme.colors.linkText,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun ReadMoreSmall(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    placeholderStatus: PlaceholderStatus,
) {
    // The same local flag as in ReadMore, which also picks the string resource that
    // AnimatedContent targets.
    var mode by remember { mutableStateOf(ReadMoreStatus.COLLAPSED) }
    // The label fades between "read more" and "read less" when toggled
    AnimatedContent(
        targetState = if (mode == ReadMoreStatus.COLLAPSED) R.string.read_more else R.string.read_less,
        transitionSpec = { fadeIn() with fadeOut() },
    ) { textLabel ->
        EBBodyMediumBoldText(
            text = stringResource(id = textLabel),
            modifier = modifier
                .applyLoadingShimmer(
                    placeholderStatus = placeholderStatus,
                    shape = RoundedCornerShape(Spacing.xSmall),
                )
                .clickable {
                    // A tap changes targetState, which starts the fade from the old label to the
                    // new one.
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
