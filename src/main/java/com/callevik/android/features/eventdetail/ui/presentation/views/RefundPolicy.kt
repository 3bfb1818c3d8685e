/*
 * Renders a refund policy section, a heading above a body text, from a RefundState. Loading pairs
 * the LOADING placeholder status with fixed sample text. Content pairs the CONTENT status with the
 * string resource that getRefundPolicyText picks for the policy's type. Both texts get the same
 * status through applyLoadingShimmer, so heading and body are always in the same placeholder mode.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.getUi600AndWhite
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import unnamed.EBBodySmallText
import unnamed.EBHeadingXSmallText

/**
 * Body text used only while loading, so the placeholder has text to lay out. It is a hard-coded
 * literal, not a string resource.
 */
private const val DUMMY_POLICY_TEXT = "Contact the organizer to request a refund. The Callevik fee is non-refundable."

@Composable
fun RefundPolicy(modifier: Modifier = Modifier, state: RefundState = RefundState.Loading) {
    // The when builds a status-and-text pair that is destructured here. RefundState is sealed with
    // only Loading and Content, so the when needs no else branch.
    val (status, policyText) = when (state) {
        RefundState.Loading -> PlaceholderStatus.LOADING to DUMMY_POLICY_TEXT
        is RefundState.Content -> PlaceholderStatus.CONTENT to stringResource(
            getRefundPolicyText(state.policy.type)
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading text is always the resource string; only its placeholder status changes with
        // the state.
        EBHeadingXSmallText(
            text = stringResource(R.string.refund_policy),
            textAlign = TextAlign.Left,
            modifier = Modifier.applyLoadingShimmer(
                status = status,
                RoundedCornerShape(Spacing.XSmall),
            ),
        )

        // Fixed vertical gap of Spacing.Large between heading and body.
        Spacer(Modifier.size(Spacing.Large))

        // The body text is ellipsized if it overflows and is drawn in the getUi600AndWhite theme
        // color.
        EBBodySmallText(
            text = policyText,
            textAlign = TextAlign.Left,
            modifier = Modifier.applyLoadingShimmer(
                status = status,
                RoundedCornerShape(Spacing.XSmall),
            ),
            color = EBTheme.colors.getUi600AndWhite(),
            overflow = TextOverflow.Ellipsis,
        )
    }
}
