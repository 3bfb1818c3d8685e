/*
 * Draws clickable "read more" labels in the theme's action colour. ShowMore and ShowMoreBold hold
 * no state and pass each tap straight to the caller's callback. The toggling ShowMore keeps its
 * own collapsed or expanded status, flips it on every tap, calls the delegate and then fades to
 * the label for the new status. Callers show or hide the real content themselves; this code only
 * tracks and draws the label.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeActionSmall
import com.callevik.android.ui.clickable

/**
 * Show a 'Read more' action performable by the user
 */
@Composable
internal fun ShowMore(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    MarmaladeActionSmall(
        text = stringResource(R.string.read_more),
        modifier = modifier
            .clickable(onClicked),
        color = MarmaladeTheme.semanticColors.core.action.base
    )
}

/**
 * Shows the same label as ShowMore, followed by a chevron. The caller's modifier goes on the text,
 * not on the Row. The icon has its own clickable, so a tap on either one fires onClicked.
 */
@Composable
internal fun ShowMoreBold(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        MarmaladeActionSmall(
            text = stringResource(R.string.read_more),
            modifier = modifier
                .clickable(onClicked),
            color = MarmaladeTheme.semanticColors.core.action.base
        )
        // The padding puts a small gap between the text and the chevron. Screen readers announce
        // the icon with the continue label.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron),
            contentDescription = stringResource(R.string.continue_label),
            modifier = Modifier
                .padding(start = MarmaladeSpacing.xXXSmall)
                .clickable(onClicked),
            tint = MarmaladeTheme.semanticColors.core.action.base
        )
    }
}

/**
 * Show a 'Read more/less' action performable by the user, with a delegate to be invoked when clicked
 */
@Composable
internal fun ShowMore(
    modifier: Modifier = Modifier,
    text: @Composable (status: ShowMoreStatus) -> String = {
        when(it) {
            // The default label text reads "more" while collapsed and "less" while expanded.
            // Callers can pass their own mapping.
            ShowMoreStatus.COLLAPSED -> stringResource(R.string.read_more)
            ShowMoreStatus.EXPANDED -> stringResource(R.string.read_less)
        }
    },
    onDelegateClick: () -> Unit
) {
    // Each composition starts COLLAPSED. Callers cannot set or read this status. Because it uses
    // remember, the status is lost when the composable leaves the composition.
    var mode by remember { mutableStateOf(ShowMoreStatus.COLLAPSED) }
    // The label is keyed on selectedMode, not mode, so the outgoing label keeps its old text while
    // it fades out.
    AnimatedContent(
        targetState = mode,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        }, label = "Read More animation"
    ) { selectedMode ->
        MarmaladeActionSmall(
            text = text(selectedMode),
            modifier = modifier
                .clickable {
                    // A first tap goes from COLLAPSED to EXPANDED and shows "read less". The
                    // delegate receives no status, so callers must track the status themselves.
                    mode = when (mode) {
                        ShowMoreStatus.COLLAPSED -> ShowMoreStatus.EXPANDED
                        ShowMoreStatus.EXPANDED -> ShowMoreStatus.COLLAPSED
                    }
                    onDelegateClick()
                },
            color = MarmaladeTheme.semanticColors.core.action.base,
            textDecoration = TextDecoration.Underline
        )
    }
}
