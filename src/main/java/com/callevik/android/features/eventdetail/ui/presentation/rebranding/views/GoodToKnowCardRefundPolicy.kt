/*
 * Shows the refund policy entry of the good-to-know section, either as a tappable FAQ-style card
 * built on GoodToKnowCardFaq or as an inline column with a heading and a body. Both forms take
 * their body from the state's composable text lambda.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeHeadMedium

/**
 * The title is passed as a lambda because stringResource can only run inside composition. Taps go
 * to showRefundPolicy, which does nothing by default.
 */
@Composable
internal fun GoodToKnowCardRefundPolicy(
    modifier: Modifier = Modifier,
    state: GoodToKnowCardState.RefundPolicyContent,
    showRefundPolicy: () -> Unit = {},
) {
    GoodToKnowCardFaq(
        modifier = modifier,
        state = FaqContent({ stringResource(R.string.refund_policy) }, state.text),
        showFaq = showRefundPolicy,
    )
}

/**
 * maxAllowedLinesWithoutOverflow caps only the body, while the heading is fixed at one line. Both
 * end in an ellipsis when clipped.
 */
@Composable
internal fun GoodToKnowCardRefundPolicyInfo(
    modifier: Modifier = Modifier,
    state: GoodToKnowCardState.RefundPolicyContent,
    maxAllowedLinesWithoutOverflow: Int,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        val color = MarmaladeTheme.semanticColors.core.foreground.base
        MarmaladeHeadMedium(
            text = stringResource(R.string.refund_policy),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Calling state.text() here picks the wording from the validity days and policy type on
        // each recomposition.
        MarmaladeBodyMedium(
            text = state.text(),
            modifier = Modifier,
            maxLines = maxAllowedLinesWithoutOverflow,
            overflow = TextOverflow.Ellipsis,
            color = MarmaladeTheme.semanticColors.core.foreground.secondary,
        )
    }
}
