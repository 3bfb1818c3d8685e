/*
 * Shows a ticket-detail banner chosen from the questions state: nothing for no questions or any
 * unmatched state, a completed banner, or a pending banner that forwards taps and adds a
 * call-to-action line. The public composable maps each state to a BannerConfiguration and hands it
 * to the private Banner. Banner takes its colors, icon, tint and message from that configuration.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.features.tickets.detail.ui.model.QuestionsState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.neutral700
import com.callevik.android.theme.color.ticketDetailCta
import com.callevik.android.theme.dimension.Radii
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.attendee.ticket.R

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodyMediumText

@Composable
fun PendingActionsBanner(
    modifier: Modifier = Modifier,
    state: QuestionsState,
    onPendingQuestionsClicked: () -> Unit
) {
    // The else branch covers any other QuestionsState subtypes and draws nothing, so only the
    // three named cases produce a banner.
    when (state) {
        QuestionsState.NoQuestions -> Unit

        QuestionsState.Completed ->
            Banner(
                modifier = modifier,
                configuration = BannerConfiguration.Completed
            )

        is QuestionsState.HasPendingQuestions ->
            Banner(
                modifier = modifier,
                configuration = BannerConfiguration.Pending,
                onClick = onPendingQuestionsClicked
            )

        else -> Unit
    }
}

/**
 * onClick defaults to an empty lambda. The Completed banner still receives the clickable modifier,
 * but tapping it does nothing.
 */
@Composable
private fun Banner(
    modifier: Modifier = Modifier,
    configuration: BannerConfiguration,
    onClick: () -> Unit = {}
) {
    val spacing = Spacing
    // Merged semantics make the icon and text one accessibility node. Clickable comes before
    // background and border, so the touch target spans the whole row. Background and border use
    // the same Radii.medium shape so the fill and outline line up. Padding comes last so it insets
    // only the content.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) { }
            .clickable(onClick)
            .background(
                color = configuration.background(),
                shape = RoundedCornerShape(Radii.medium)
            )
            .border(
                width = 1.dp,
                color = configuration.border(),
                shape = RoundedCornerShape(Radii.medium)
            )
            .padding(horizontal = spacing.large, vertical = spacing.normalLarge),
        horizontalArrangement = Arrangement.spacedBy(spacing.normal),
        verticalAlignment = Alignment.Top
    ) {
        // The 40dp circle is drawn behind the icon, and the xSmall padding shrinks the tinted
        // glyph inside that circle.
        Icon(
            painter = configuration.icon(),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .background(
                    color = configuration.iconBackground(),
                    shape = CircleShape
                )
                .padding(spacing.xSmall),
            tint = configuration.iconFilter()
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(spacing.xSmall),
            horizontalAlignment = Alignment.Start
        ) {
            EBBodyMediumText(
                text = configuration.text(),
                color = EBTheme.colors.neutral700
            )
            // The call-to-action line appears only for Pending, the only configuration given a
            // real onClick.
            if (configuration is BannerConfiguration.Pending) {
                EBBodyMediumBoldText(
                    text = stringResource(R.string.ticket_detail_banner_cta),
                    color = EBTheme.colors.ticketDetailCta
                )
            }
        }
    }
}
