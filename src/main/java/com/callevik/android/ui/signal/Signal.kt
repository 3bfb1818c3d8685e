/*
 * Draws a one-line label whose colors depend on which SignalState variant it is given. Signal
 * turns the variant's title resource into text and hands it to one of four public variant
 * composables. Each of those only picks border, background and text colors and passes them to the
 * private GenerateSignal builder, which applies the rounded clip, border, shadow and padding. The
 * two size values at the top are shared by that builder, and the previews show each variant with a
 * literal title.
 */
package com.callevik.android.ui.signal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.ui.EBTheme
import com.callevik.android.ui.color.CallevikColors
import com.callevik.android.ui.color.ui500
import com.callevik.android.ui.color.ui700
import com.callevik.android.ui.dimension.Spacing

import unnamed.EBCaptionText

/**
 * Shadow elevation used by GenerateSignal; the corner radius below is used for both the clip and
 * the border so their outlines match.
 */
val cardSignalElevation = Spacing.xxSmall
val cardSignalRoundedCorners = Spacing.xSmall

@Composable
fun Signal(
    modifier: Modifier = Modifier,
    state: SignalState
) {
    // Every branch resolves state.title with stringResource, so the state variants carry resource
    // ids while the variant composables take plain strings.
    when (state) {
        is SignalState.Standard -> StandardState(
            modifier = modifier,
            title = stringResource(state.title)
        )
        is SignalState.Personal -> PersonalState(
            modifier = modifier,
            title = stringResource(state.title)
        )
        is SignalState.Important -> ImportantState(
            modifier = modifier,
            title = stringResource(state.title)
        )
        is SignalState.Critical -> CriticalState(
            modifier = modifier,
            title = stringResource(state.title)
        )
    }
}

@Composable
private fun GenerateSignal(
    modifier: Modifier,
    borderColor: Color,
    backgroundColor: Color,
    textColor: Color,
    title: String
) {
    // The clip and the border use the same rounded shape, so the background is cut to exactly the
    // outline that the border strokes.
    val signalModifier = modifier
        .clip(
            shape = RoundedCornerShape(cardSignalRoundedCorners)
        )
        .border(
            border = BorderStroke(
                width = Spacing.xxxSmall,
                color = borderColor
            ),
            shape = RoundedCornerShape(size = cardSignalRoundedCorners)
        )

    // The shadow's ambient color comes from the theme rather than from the variant's parameters,
    // so it is the same for all four variants.
    Surface(
        modifier = signalModifier.shadow(
            elevation = cardSignalElevation,
            ambientColor = EBTheme.colors.ui500
        ),
        color = backgroundColor
    ) {
        // With maxLines set to 1 and ellipsis overflow, a long title is cut off with an ellipsis
        // instead of wrapping, so the label always stays one line tall.
        EBCaptionText(
            text = title,
            modifier = Modifier.padding(
                start = Spacing.small,
                top = Spacing.xxSmall,
                end = Spacing.small,
                bottom = Spacing.xxSmall
            ),
            color = textColor,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun PersonalState(
    modifier: Modifier,
    title: String
) {
    GenerateSignal(
        modifier = modifier,
        borderColor = CallevikColors.uiBlue,
        backgroundColor = CallevikColors.white,
        textColor = CallevikColors.uiBlue,
        title = title
    )
}

@Composable
fun CriticalState(
    modifier: Modifier,
    title: String
) {
    // Critical and Important use the same color for the border and the background, so the border
    // does not stand out; Personal and Standard put a colored border around a white background.
    GenerateSignal(
        modifier = modifier,
        borderColor = CallevikColors.uiRed,
        backgroundColor = CallevikColors.uiRed,
        textColor = CallevikColors.white,
        title = title
    )
}

@Composable
fun ImportantState(
    modifier: Modifier,
    title: String
) {
    GenerateSignal(
        modifier = modifier,
        borderColor = CallevikColors.uiYellow,
        backgroundColor = CallevikColors.uiYellow,
        textColor = CallevikColors.uiPurple,
        title = title
    )
}

@Composable
fun StandardState(
    modifier: Modifier,
    title: String
) {
    // Standard is the only variant that takes its border and text colors from EBTheme.colors, so
    // it follows the active theme; the other variants use fixed CallevikColors values.
    GenerateSignal(
        modifier = modifier,
        borderColor = EBTheme.colors.ui500,
        backgroundColor = CallevikColors.white,
        textColor = EBTheme.colors.ui700,
        title = title
    )
}

/**
 * The previews call the variant composables directly with literal titles, so they skip SignalState
 * and the string resource lookup.
 */
@Preview(
    name = "ImportantSignal",
    showBackground = false
)
@Composable
private fun PreviewImportantSignal() {
    EBTheme(true) {
        ImportantState(
            modifier = Modifier,
            title = "Important"
        )
    }
}

@Preview(
    name = "CriticalSignal",
    showBackground = false
)
@Composable
private fun PreviewCriticalSignal() {
    EBTheme(true) {
        CriticalState(
            modifier = Modifier,
            title = "Critical"
        )
    }
}

@Preview(
    name = "StandardSignal",
    showBackground = false
)
@Composable
private fun PreviewStandardSignal() {
    EBTheme(true) {
        StandardState(
            modifier = Modifier,
            title = "Standard"
        )
    }
}

@Preview(
    name = "PersonalSignal",
    showBackground = false
)
@Composable
private fun PreviewPersonalSignal() {
    EBTheme(true) {
        PersonalState(
            modifier = Modifier,
            title = "Personal"
        )
    }
}
