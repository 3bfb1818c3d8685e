/*
 * Renders two error-state layouts in Compose: a full-screen one with a call-to-action button
 * pinned to the bottom, and a compact one that sizes to its content. Both show an icon, which
 * defaults to RoundedWarningIcon, above a centred error message. The full-screen variant uses a
 * ConstraintLayout so the message area takes whatever height the button card leaves. The compact
 * variant stacks optional title and link rows only when their values are supplied.
 */
package com.callevik.android.ui.error

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonSecondary
import com.callevik.android.theme.color.ui100
import com.callevik.android.theme.color.ui1100
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.icons.RoundedWarningIcon
import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodyMediumText

@Composable
fun FullScreenErrorStateWithButton(
    modifier: Modifier = Modifier,
    errorMessage: String,
    ctaText: String,
    icon: @Composable () -> Unit = { RoundedWarningIcon() },
    onClick: () -> Unit
) {
    // The ConstraintLayout fills the whole screen so that the card can be pinned to the bottom and
    // the column can take the remaining height.
    ConstraintLayout(
        modifier = modifier.fillMaxSize()
    ) {
        val (column, button) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(column) {
                    // With fillToConstraints the column is exactly as tall as the gap between the
                    // parent top and the button top. Arrangement.Center therefore centres the icon
                    // and message within that gap, and verticalScroll lets tall content scroll
                    // instead of sliding under the card.
                    height = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    bottom.linkTo(button.top)
                }
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // error icon
            icon()

            // main error message
            EBBodyMediumText(
                text = errorMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.xxxLarge)
                    .padding(top = Spacing.normal),
                textAlign = TextAlign.Center,
                maxLines = 3
            )
        }

        Card(
            modifier = Modifier
                .constrainAs(button) {
                    // Only the bottom edge is constrained, so the card sits at the bottom of the
                    // screen and its height comes from the padded button it contains.
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth(),
            elevation = Spacing.normal
        ) {
            // CTA Button
            EBButtonSecondary(
                text = ctaText,
                onClick = onClick,
                modifier = Modifier
                    .padding(Spacing.normal)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * backgroundColor is passed only to the default icon; the Column itself gets no background. A
 * caller-supplied icon receives the colour only if it captures the value itself.
 */
@Composable
fun CompactErrorStateWithLink(
    modifier: Modifier = Modifier,
    backgroundColor: Color = EBTheme.colors.ui100,
    titleMessage: String? = null,
    errorMessage: String,
    ctaText: String,
    onClick: (() -> Unit)? = null,
    icon: @Composable () -> Unit = { RoundedWarningIcon(backgroundColor = backgroundColor)}
) {
    // spacedBy puts a Spacing.large gap only between children that are actually emitted, so an
    // omitted title or link leaves no extra space.
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(Spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // error icon
        icon()

        // The title is skipped only when it is null; an empty string still adds a row and its gap.
        titleMessage?.let {
            // title message
            EBBodyLargeText(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.xxLarge)
                    .padding(top = Spacing.small),
                color = EBTheme.colors.ui1100,
                textAlign = TextAlign.Center
            )
        }

        // main error message
        EBBodyMediumText(
            text = errorMessage,
            modifier = Modifier
                .padding(horizontal = Spacing.xxxLarge),
            textAlign = TextAlign.Center
        )

        // With a null onClick no link is drawn, so ctaText is not displayed even though it is
        // required.
        onClick?.let {
            // CTA Button
            EBBodyMediumBoldText(
                text = ctaText,
                modifier = Modifier
                    .clickable(onClick = it),
                color = EBTheme.colors.secondary
            )
        }
    }
}
