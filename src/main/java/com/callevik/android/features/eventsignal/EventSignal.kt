/*
 * Renders a signal banner whose look comes from two inputs: the model's variant picks the palette,
 * and its SignalType picks padding, corner radius, width and content. getColors returns a
 * background, border and content color triple, destructured once at the top. getPaddings returns a
 * horizontal and vertical pair. A Large type fills the available width and shows an icon, a spacer
 * and body-size text, while Compact shows caption-size text only. Background and border share one
 * radius so the outline follows the filled shape.
 */
package com.callevik.android.features.eventsignal

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.android.features.eventsignal.models.SignalType
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.signalsCritical
import com.callevik.android.theme.color.signalsCriticalSecondary
import com.callevik.android.theme.color.signalsCriticalText
import com.callevik.android.theme.color.signalsImportant
import com.callevik.android.theme.color.signalsImportantSecondary
import com.callevik.android.theme.color.signalsImportantText
import com.callevik.android.theme.color.signalsStandard
import com.callevik.android.theme.color.signalsStandardSecondary
import com.callevik.android.theme.color.signalsStandardText
import com.callevik.android.theme.color.signalsSuccess
import com.callevik.android.theme.color.signalsSuccessSecondary
import com.callevik.android.theme.color.signalsSuccessText
import com.callevik.android.theme.color.transparent
import com.callevik.android.theme.dimension.Spacing
import unnamed.EBBodyMediumBoldText
import unnamed.EBCaptionBoldText

@Composable
public fun EventSignal(modifier: Modifier = Modifier, eventSignalUiModel: EventSignalUiModel) {
    // Triple order matters here: first is the background, second the border, third the tint shared
    // by icon and text.
    val (backgroundColor, borderColor, contentColor) = getColors(model = eventSignalUiModel)
    val (horizontalPadding, verticalPadding) = getPaddings(type = eventSignalUiModel.type)
    val isLarge = eventSignalUiModel.type is SignalType.Large
    val radius = if (isLarge) {
        Spacing.small
    } else {
        Spacing.xSmall
    }

    // Background and border come before padding, so the padding sits inside the outline; the width
    // rule is applied last, after the caller's modifier.
    Row(
        modifier =
            modifier
                .background(backgroundColor, shape = RoundedCornerShape(CornerSize(radius)))
                .border(BorderStroke(Spacing.xxxSmall, borderColor), shape = RoundedCornerShape(radius))
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .maxWidthIfLarge(eventSignalUiModel.type),
        verticalAlignment = Alignment.Top
    ) {
        if (isLarge) {
            Icon(
                painter = painterResource((eventSignalUiModel.type as SignalType.Large).icon),
                contentDescription = stringResource(eventSignalUiModel.title),
                tint = contentColor
            )
            Spacer(Modifier.size(Spacing.normal))
            EBBodyMediumBoldText(
                text = stringResource(id = eventSignalUiModel.title),
                color = contentColor
            )
        } else {
            // Compact signals carry no icon, so the title alone sets the row's size.
            EBCaptionBoldText(
                text = stringResource(id = eventSignalUiModel.title),
                color = contentColor
            )
        }
    }
}

/**
 * Returns the receiver unchanged for Compact, so that row wraps its text instead of stretching.
 */
private fun Modifier.maxWidthIfLarge(type: SignalType) =
    if (type is SignalType.Large) {
        fillMaxWidth()
    } else {
        this
    }

@Composable
private fun getPaddings(type: SignalType) =
    when (type) {
        SignalType.Compact -> {
            // Read as horizontal then vertical: Compact pads Spacing.small on the sides and
            // Spacing.xSmall top and bottom, against Spacing.normal and Spacing.small for Large.
            Spacing.small to Spacing.xSmall
        }

        is SignalType.Large -> Spacing.normal to Spacing.small
    }

/**
 * Dispatches on the model variant; Critical, Important and Success pass their SignalType on for a
 * size-specific palette, while Standard uses one palette for both sizes.
 */
@Composable
private fun getColors(model: EventSignalUiModel): Triple<Color, Color, Color> =
    when (model) {
        is EventSignalUiModel.Critical -> critical(model.type)

        is EventSignalUiModel.Important -> important(model.type)

        is EventSignalUiModel.Standard -> standard()

        is EventSignalUiModel.Success -> success(model.type)
    }

@Composable
private fun critical(type: SignalType) =
    when (type) {
        SignalType.Compact -> Triple(
            first = EBTheme.colors.signalsCriticalSecondary,
            second = EBTheme.colors.signalsCritical,
            third = EBTheme.colors.signalsStandardText
        )

        is SignalType.Large -> Triple(
            first = EBTheme.colors.signalsCritical,
            second = EBTheme.colors.transparent,
            third = EBTheme.colors.signalsCriticalText
        )
    }

@Composable
private fun important(type: SignalType) =
    when (type) {
        SignalType.Compact -> Triple(
            first = EBTheme.colors.signalsImportantSecondary,
            second = EBTheme.colors.signalsImportant,
            third = EBTheme.colors.signalsImportantText
        )

        is SignalType.Large -> Triple(
            first = EBTheme.colors.signalsImportant,
            second = EBTheme.colors.transparent,
            third = EBTheme.colors.signalsImportantText
        )
    }

/**
 * Takes no type, so Compact and Large standard signals differ only in padding, radius and layout.
 */
@Composable
private fun standard() =
    Triple(
        first = EBTheme.colors.signalsStandard,
        second = EBTheme.colors.signalsStandardSecondary,
        third = EBTheme.colors.signalsStandardText
    )

/**
 * Compact success uses the success palette, while Large reuses the standard triple.
 */
@Composable
private fun success(type: SignalType) =
    when (type) {
        SignalType.Compact -> Triple(
            first = EBTheme.colors.signalsSuccess,
            second = EBTheme.colors.signalsSuccessSecondary,
            third = EBTheme.colors.signalsSuccessText
        )

        is SignalType.Large -> Triple(
            first = EBTheme.colors.signalsStandard,
            second = EBTheme.colors.signalsStandardSecondary,
            third = EBTheme.colors.signalsStandardText
        )
    }
