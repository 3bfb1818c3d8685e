/*
 * Shows a refund-request status banner made of an info icon, a status title and an underlined
 * "View" link. The public overload unwraps the request state from the UI model and passes the
 * status and callback on only when that state is Available. The private overload then draws
 * nothing for HIDDEN. For any other status it builds a row whose background, content color, link
 * color and title each come from a matching status extension. When nothing is drawn the composable
 * takes no space, so callers need no visibility check.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.inverseSecondaryBrand
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.color.secondaryBrand
import com.callevik.android.theme.color.success
import com.callevik.android.theme.color.warning
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.attendee.R
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestState
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestViewStatus
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestViewStatus.COMPLETED
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestViewStatus.DENIED
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestViewStatus.HIDDEN
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestViewStatus.PENDING

@Composable
fun RefundRequestBanner(
    modifier: Modifier = Modifier,
    refundRequestUiModel: RefundRequestUiModel
) {
    // Copied into a local val so the `is` check below can smart-cast it and read `state`.
    val requestState = refundRequestUiModel.requestState
    if (requestState is RefundRequestState.Available) {
        // Any state other than Available emits nothing, and the modifier is not applied.
        RefundRequestBanner(
            modifier = modifier,
            status = requestState.state,
            onViewRequestDetail = refundRequestUiModel.onViewRequestDetail
        )
    }
}

@Composable
private fun RefundRequestBanner(
    modifier: Modifier = Modifier,
    status: RefundRequestViewStatus,
    onViewRequestDetail: () -> Unit
) {
    // HIDDEN is filtered out here, so the extensions' else branches never get HIDDEN from this
    // banner.
    if (status != HIDDEN) {
        // The caller's modifier comes before the background, so padding supplied by the caller
        // lies outside the colored area. The minimum height keeps a short title from making the
        // bar shorter than Spacing.xxxLarge.
        Row(
            modifier = modifier
                .background(color = status.toBannerBackgroundColor())
                .heightIn(min = Spacing.xxxLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with the same color as the title so that both contrast with the
            // same background.
            Icon(
                painter = painterResource(R.drawable.ic_info_chunky_24dp),
                contentDescription = stringResource(R.string.attendee_refund_request_info_banner),
                modifier = Modifier.padding(start = Spacing.normal, end = Spacing.small),
                tint = status.toBannerContentColor()
            )
            Text(
                status.toBannerTitle(),
                color = status.toBannerContentColor()
            )
            // The weighted spacer takes the row's leftover width, which pushes the link to the end
            // edge.
            Spacer(Modifier.weight(1f))
            // Tapping the link calls onViewRequestDetail. The link has its own color, which can
            // differ from the title's color.
            Text(
                text = stringResource(R.string.view),
                modifier = Modifier
                    .padding(end = Spacing.normal)
                    .clickable(onViewRequestDetail),
                color = status.toBannerLinkColor(),
                style = LocalTextStyle.current.copy(textDecoration = TextDecoration.Underline)
            )
        }
    }
}

@Composable
private fun RefundRequestViewStatus.toBannerBackgroundColor(): Color {
    // For example, DENIED gives the theme error color, and any other status falls back to the
    // plain background color.
    return when(this) {
        COMPLETED -> EBTheme.colors.success
        DENIED -> EBTheme.colors.error
        PENDING -> EBTheme.colors.warning
        else -> EBTheme.colors.background
    }
}

@Composable
private fun RefundRequestViewStatus.toBannerContentColor(): Color {
    // COMPLETED and DENIED share the inverse secondary brand color on their success and error
    // backgrounds. PENDING uses the regular secondary brand color on its warning background.
    return when(this) {
        COMPLETED, DENIED -> EBTheme.colors.inverseSecondaryBrand
        PENDING -> EBTheme.colors.secondaryBrand
        else -> EBTheme.colors.onSecondary
    }
}

@Composable
private fun RefundRequestViewStatus.toBannerLinkColor(): Color {
    // The link uses onPrimary on the completed and denied backgrounds, and the theme link color
    // only for PENDING.
    return when(this) {
        COMPLETED, DENIED -> EBTheme.colors.onPrimary
        PENDING -> EBTheme.colors.linkText
        else -> EBTheme.colors.onSecondary
    }
}

@Composable
private fun RefundRequestViewStatus.toBannerTitle(): String {
    // Statuses not listed here get an empty title, which leaves only the icon and link visible.
    return when(this) {
        COMPLETED -> stringResource(R.string.attendee_refund_request_banner_completed)
        DENIED -> stringResource(R.string.attendee_refund_request_banner_denied)
        PENDING -> stringResource(R.string.attendee_refund_request_banner_pending)
        else -> ""
    }
}
