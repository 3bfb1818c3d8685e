/*
 * Maps each urgency signal kind to an icon, a label and a background/icon colour pair. Each value
 * is a composable lambda because painterResource and stringResource only run inside a composition,
 * so callers resolve them in their own composable code.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.color.MarmaladeColors

enum class RebrandingUrgencySignalUI(
    val icon: @Composable () -> Painter,
    val text: @Composable () -> String,
    val backgroundColor: @Composable () -> Color,
    val iconColor: @Composable () -> Color
) {
    /**
     * Only constant with a white background and a non-black icon tint.
     */
    JustAdded(
        { painterResource(id = R.drawable.ic_urgency_signals_just_added) },
        { stringResource(id = R.string.urgency_signal_new_title) },
        { MarmaladeColors.white },
        { MarmaladeColors.orange450 },
    ),
    /**
     * Same colours as TicketsSalesEnding, so these two differ only by icon and text.
     */
    Popular(
        { painterResource(id = R.drawable.ic_urgency_signals_popular) },
        { stringResource(id = R.string.urgency_signal_popular_title) },
        { MarmaladeColors.green100 },
        { MarmaladeColors.black },
    ),

    TicketsSalesEnding(
        { painterResource(id = R.drawable.ic_urgency_signals_sales_end_soon) },
        { stringResource(id = R.string.urgency_signal_sales_end_soon_title) },
        { MarmaladeColors.green100 },
        { MarmaladeColors.black },
    ),

    /**
     * Same colours as GoingFast; only the icon and text differ.
     */
    FewTicketsLeft(
        { painterResource(id = R.drawable.ic_urgency_signals_few_tickets) },
        { stringResource(id = R.string.urgency_signal_few_tickets_left_title) },
        { MarmaladeColors.briteGreen150 },
        { MarmaladeColors.black },
    ),

    GoingFast(
        { painterResource(id = R.drawable.ic_urgency_signals_going_fast) },
        { stringResource(id = R.string.urgency_signal_going_fast_title) },
        { MarmaladeColors.briteGreen150 },
        { MarmaladeColors.black },
    )
}
