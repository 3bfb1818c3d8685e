/*
 * Shows an agenda in expanded form below a circular close button, and provides a screenshot
 * preview fed by sample agenda data. The column stacks the button above Agenda, which is given
 * Behavior.Expand. Clicks go straight to the caller's onCloseClicked, so closing is handled
 * entirely outside this composable.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.callevik.android.features.eventdetail.ui.R
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import com.callevik.android.marmalade.MarmaladeTheme
import com.android.tools.screenshot.PreviewTest

@Composable
fun AgendaFullScreen(
    modifier: Modifier = Modifier,
    state: AgendaState,
    onCloseClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The button builds on a fresh Modifier, so the caller's modifier affects only the column.
        // The border and background are drawn with CircleShape before clip, and zIndex 2 draws the
        // button above its siblings in the column.
        IconButton(
            modifier = Modifier
                .zIndex(2f)
                .border(
                    width = 1.dp,
                    color = MarmaladeTheme.semanticColors.core.background.sunken,
                    shape = CircleShape
                )
                .background(
                    color = MarmaladeTheme.semanticColors.inverse.foreground.base,
                    shape = CircleShape
                )
                .clip(CircleShape),
            onClick = onCloseClicked,
            content = {
                Image(
                    painter = painterResource(id = R.drawable.marmalade_ic_x),
                    contentDescription = stringResource(id = R.string.eds_share_alternate_card_close_cta_desc),
                    modifier = Modifier
                )
            }
        )
        // State is passed through unchanged; this composable holds no state of its own and only
        // fixes the behavior to Expand.
        Agenda(
            state = state,
            behavior = Behavior.Expand
        )
    }
}

/**
 * Excluded from coverage reports and marked for screenshot testing; the empty close callback means
 * clicks do nothing in the preview.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewTest
@Composable
fun PreviewFullTracksFullScreen() = MarmaladeTheme(isSystemInDarkTheme()) {
    AgendaFullScreen(state = dummyAgendaState(), onCloseClicked = {})
}
