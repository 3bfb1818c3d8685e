/*
 * Describes two fixed looks for a ticket detail banner, pending and completed, each giving its
 * text, icon and colors. Every property is a composable lambda, so strings, theme colors and
 * painters are resolved only when invoked during composition, not when the object is created.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.surfaceWarning
import com.callevik.android.theme.color.ticketDetailCompletedBackground
import com.callevik.android.theme.color.ticketDetailCompletedIconBackground
import com.callevik.android.theme.color.ticketDetailPendingIconBackground
import com.callevik.android.theme.color.warning
import com.callevik.attendee.ticket.R

/**
 * Sealed, so Pending and Completed are the only cases and a when over them can be exhaustive. Each
 * lambda must run inside a composable, since stringResource, painters and EBTheme reads need
 * composition.
 */
internal sealed class BannerConfiguration(
    val text: @Composable () -> String,
    val icon: @Composable () -> Painter,
    val background: @Composable () -> Color,
    val border: @Composable () -> Color,
    val iconBackground: @Composable () -> Color,
    val iconFilter: @Composable () -> Color,
) {
    /**
     * Pending pairs the warning surface with a warning border and a white iconFilter over the
     * ticket drawable.
     */
    data object Pending : BannerConfiguration(
        text = { stringResource(R.string.ticket_detail_banner_message) },
        icon = { painterResource(R.drawable.ic_ticket_chunky_48dp) },
        background = { EBTheme.colors.surfaceWarning },
        border = { EBTheme.colors.warning },
        iconBackground = { EBTheme.colors.ticketDetailPendingIconBackground },
        iconFilter = { Color.White }
    )

    /**
     * Completed builds its icon from the Check vector through rememberVectorPainter and reuses one
     * theme color for both border and iconBackground.
     */
    data object Completed : BannerConfiguration(
        text = { stringResource(R.string.ticket_detail_banner_completed_message) },
        icon = { rememberVectorPainter(image = Icons.Filled.Check) },
        background = { EBTheme.colors.ticketDetailCompletedBackground },
        border = { EBTheme.colors.ticketDetailCompletedIconBackground },
        iconBackground = { EBTheme.colors.ticketDetailCompletedIconBackground },
        iconFilter = { Color.Black }
    )
}
