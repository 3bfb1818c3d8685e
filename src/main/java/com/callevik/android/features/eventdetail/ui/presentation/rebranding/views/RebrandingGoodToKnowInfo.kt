/*
 * Lays out one question-and-answer entry as a start-aligned column, with xSmall spacing between
 * the parts. The question is in bold body text and the answer is in smaller, secondary-colored
 * text beneath it. Both strings come from FaqContent lambdas that are invoked during composition,
 * and a preview renders a sample entry inside MarmaladeTheme.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMediumBold
import com.callevik.android.marmalade.typography.MarmaladeBodySmall

@Composable
internal fun GoodToKnowInfo(
    modifier: Modifier = Modifier,
    state: FaqContent
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // The question is cut to one line with an ellipsis, so a long question never pushes the
        // answer down. The answer has no line limit and wraps in full.
        MarmaladeBodyMediumBold(
            text = state.question(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        MarmaladeBodySmall(
            text = state.answer(),
            color = MarmaladeTheme.semanticColors.core.foreground.secondary
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun PreviewExpandedGoodToKnow() {
    // A plain Preview gives a single rendering, so isSystemInDarkTheme follows the preview's
    // default configuration.
    MarmaladeTheme(isSystemInDarkTheme()) {
        GoodToKnowInfo(
            state = FaqContent(
                question = { "What to Know" },
                answer = { "Cras mattis consectetur purus sit amet fermentum." }
            )
        )
    }
}
