/*
 * Shows an empty-results placeholder: an icon, a message and a centred description stacked in a
 * vertically scrollable ConstraintLayout. The icon hangs from a guideline a tenth of the way down.
 * The message is linked below the icon and the description below the message, each centred on the
 * element above it. When no text is passed, the message and description come from string
 * resources.
 */
package com.callevik.android.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout

import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.icons.EBCircledCrossIcon
import com.callevik.app.ui.R

import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumText

@SuppressLint("SuspiciousIndentation")
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    message: String = stringResource(R.string.empty_results_message),
    description: String = stringResource(R.string.empty_results_description)
) {
    ConstraintLayout(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        val (descriptionRef, messageRef, iconRef) = createRefs()
        // The fraction 0.1f places the guideline at 10% of the layout's height.
        val topGuideline = createGuidelineFromTop(0.1f)

        EBCircledCrossIcon(
            modifier = Modifier.constrainAs(iconRef) {
                top.linkTo(topGuideline)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        EBBodyLargeText(
            message,
            modifier = Modifier.constrainAs(messageRef) {
                top.linkTo(iconRef.bottom, margin = Spacing.normal)
                // Linking start and end to the icon's edges centres the message on the icon rather
                // than on the parent.
                start.linkTo(iconRef.start)
                end.linkTo(iconRef.end)
            }
        )

        EBBodyMediumText(
            description,
            modifier = Modifier
                .padding(Spacing.normal)
                .constrainAs(descriptionRef) {
                    top.linkTo(messageRef.bottom)
                    start.linkTo(messageRef.start)
                    end.linkTo(messageRef.end)
                }, textAlign = TextAlign.Center
        )
    }
}
