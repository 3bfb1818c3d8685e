/*
 * Draws urgency signals as small rounded pills in Compose. The category variant is a clickable
 * bold label; the message variant is a row with an optional icon before its label. Both read the
 * background colour and string resource ids from the UrgencySignalUI model, and both use the
 * theme's standard signal text colour.
 */
package com.callevik.android.ui.urgencySignals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.signalsStandardText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI

import unnamed.EBBodySmallBoldText

@Composable
fun UrgencySignalCategoryComponent(
    modifier: Modifier = Modifier,
    urgencySignal: UrgencySignalUI.Category,
    onClick: () -> Unit
) {
    val textColor = EBTheme.colors.signalsStandardText
    val title = stringResource(id = urgencySignal.titleResId)
    val backgroundColor = urgencySignal.backgroundColor

    // Modifier order matters: the background and clickable come before padding, so the rounded
    // fill and the click target cover the padded area, not just the text.
    EBBodySmallBoldText(
        text = title,
        color = textColor,
        modifier = modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(CornerSize(Spacing.small)))
            .clickable(enabled = true, onClick = onClick)
            .padding(horizontal = Spacing.normal, vertical = Spacing.xSmall)
    )
}

@Composable
fun UrgencySignalMessageComponent(
    modifier: Modifier = Modifier,
    urgencySignal: UrgencySignalUI.Message
) {
    val backgroundColor = urgencySignal.backgroundColor

    Row(
        modifier = modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(CornerSize(Spacing.small)))
            .padding(horizontal = Spacing.intermediate, vertical = Spacing.xSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When showIcon is false, both the icon and its trailing gap are skipped, so the label
        // starts right at the start padding.
        if (urgencySignal.showIcon) {
            // An unspecified tint draws the painter in its own colours instead of tinting it.
            Icon(
                painter = painterResource(id = urgencySignal.iconResId),
                contentDescription = stringResource(id = urgencySignal.iconDescriptionResId),
                modifier = Modifier.size(Spacing.normal),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.size(Spacing.xSmall))
        }

        EBBodySmallBoldText(
            text = stringResource(id = urgencySignal.titleResId),
            color = EBTheme.colors.signalsStandardText
        )
    }
}
