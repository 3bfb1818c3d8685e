/*
 * Shows a full-width refund-request banner made of an info icon, a status title and an underlined
 * "view" link, and only when the state is Requested and its status is not HIDDEN. The public
 * overload unwraps the state and forwards the status and callback to the private overload, which
 * lays out the row. Private extension functions turn each status into a background colour, a
 * content colour, a link colour and a title, reading colours from EBTheme and text from string
 * resources.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestState
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestViewStatus
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestViewStatus.COMPLETED
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestViewStatus.DENIED
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestViewStatus.HIDDEN
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestViewStatus.PENDING
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.inverseSecondaryBrand
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.color.secondaryBrand
import com.callevik.android.theme.color.success
import com.callevik.android.theme.color.warning
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.attendee.ticket.R

/**
 * Any state other than RefundRequestState.Requested renders nothing; Requested forwards its status
 * and view callback, adding full width and wrapped height to the caller's modifier.
 */
@Composable
fun RefundRequestBanner(
    modifier: Modifier = Modifier,
    state: RefundRequestState,
) {
    if (state is RefundRequestState.Requested) {
        RefundRequestBanner(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            status = state.state,
            onViewRequestDetail = state.onViewRequestDetail,
        )
    }
}

/**
 * HIDDEN emits nothing; without this check it would fall into the else branches below and draw a
 * row in the theme background colour with an empty title.
 */
@Composable
private fun RefundRequestBanner(
    modifier: Modifier = Modifier,
    status: RefundRequestViewStatus,
    onViewRequestDetail: () -> Unit,
) {
    if (status != HIDDEN) {
        // The row is never shorter than Spacing.xxxLarge, whatever the text size.
        Row(
            modifier = modifier
                .background(status.toBannerBackgroundColor())
                .heightIn(min = Spacing.xxxLarge),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Icon and title both take toBannerContentColor, so they share one tint for each
            // status.
            Icon(
                modifier = Modifier
                    .padding(start = Spacing.normal, end = Spacing.small),
                painter = painterResource(R.drawable.ic_info_chunky_24dp),
                contentDescription = stringResource(R.string.attendee_refund_request_info_banner),
                tint = status.toBannerContentColor(),
            )

            Text(
                text = status.toBannerTitle(),
                color = status.toBannerContentColor(),
            )
            // The weighted spacer takes all remaining width, pushing the link to the end edge of
            // the row.
            Spacer(modifier = Modifier.weight(1f))

            // Tapping this text calls the Requested state's onViewRequestDetail; the underline is
            // added by copying the current text style, so its other attributes are kept.
            Text(
                text = stringResource(id = R.string.view),
                modifier = Modifier
                    .padding(end = Spacing.normal)
                    .clickable(onClick = onViewRequestDetail),
                color = status.toBannerLinkColor(),
                style = LocalTextStyle.current.copy(textDecoration = TextDecoration.Underline),
            )
        }
    }
}

/**
 * For example, DENIED gives colors.error; any status not listed, HIDDEN included, gets the plain
 * background colour.
 */
@Composable
private fun RefundRequestViewStatus.toBannerBackgroundColor(): Color {
    val colors = EBTheme.colors
    return when (this) {
        COMPLETED -> colors.success
        DENIED -> colors.error
        PENDING -> colors.warning
        else -> colors.background
    }
}

/**
 * COMPLETED and DENIED share inverseSecondaryBrand on their success and error backgrounds, while
 * PENDING uses secondaryBrand on warning.
 */
@Composable
private fun RefundRequestViewStatus.toBannerContentColor(): Color {
    val colors = EBTheme.colors
    return when (this) {
        COMPLETED, DENIED -> colors.inverseSecondaryBrand
        PENDING -> colors.secondaryBrand
        else -> colors.onSecondary
    }
}

/**
 * The link colour is separate from the title colour: onPrimary for COMPLETED and DENIED, linkText
 * for PENDING.
 */
@Composable
private fun RefundRequestViewStatus.toBannerLinkColor(): Color {
    val colors = EBTheme.colors
    return when (this) {
        COMPLETED, DENIED -> colors.onPrimary
        PENDING -> colors.linkText
        else -> colors.onSecondary
    }
}

/**
 * Statuses without a listed title, HIDDEN included, yield an empty string.
 */
@Composable
private fun RefundRequestViewStatus.toBannerTitle(): String = when (this) {
    COMPLETED -> stringResource(id = R.string.attendee_refund_request_banner_completed)
    DENIED -> stringResource(id = R.string.attendee_refund_request_banner_denied)
    PENDING -> stringResource(id = R.string.attendee_refund_request_banner_pending)
    else -> ""
}
