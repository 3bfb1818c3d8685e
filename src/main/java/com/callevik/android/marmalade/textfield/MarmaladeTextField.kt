/*
 * Draws a text field whose label is a separate Text laid over an OutlinedTextField in a Box,
 * rather than the field's own label slot. Whether the field holds text decides the label's top
 * padding, its typography and the vertical alignment of the typed text, so all three change
 * together. An Error state turns the label danger-coloured and sets the field's error flag.
 * DefaultStyle supplies the themed colours the field is drawn with.
 */
package com.callevik.android.marmalade.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.zIndex
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.accents
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.dimension.MarmaladeTypographySizes
import com.callevik.android.marmalade.typography.MarmaladeTypography

@Composable
public fun MarmaladeTextField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit = {}
) {
    // Computed on every recomposition, so the label rises when the first character arrives and
    // drops back when the last one is deleted.
    val hasValue = state.text().isNotEmpty()
    // DefaultStyle reads MarmaladeTheme, so it is invoked here during composition; its result is
    // passed to the field as colors.
    val style = DefaultStyle()
    // Error is detected by the subtype of TextFieldState alone, and it drives both the label
    // colour and the field's isError flag.
    val isError = state is TextFieldState.Error
    // TopStart places the label and the field at the same origin, so the label's padding alone
    // decides where it sits over the field.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The label sits inside the field while it is empty and moves up once text is entered
        val topPadding by animateDpAsState(
            if (hasValue) MarmaladeSpacing.xSmall else MarmaladeSpacing.medium
        )
        // Unlike the padding and colour, the typography is not animated and switches at once when
        // hasValue flips.
        val labelStyle = if (hasValue) MarmaladeTypography.Body.xSmall else MarmaladeTypography.Body.medium
        // Fades between danger and tertiary whenever the state enters or leaves Error.
        val foregroundColor by animateColorAsState(
            if (isError) MarmaladeTheme.semanticColors.danger.base else MarmaladeTheme.semanticColors.core.foreground.tertiary
        )
        // zIndex 1f keeps the label drawn above the Column, which comes later in the Box and would
        // otherwise cover it.
        Text(
            text = state.label(),
            color = foregroundColor,
            style = labelStyle,
            modifier = Modifier
                .padding(start = MarmaladeSpacing.medium, top = topPadding)
                .alpha(1f)
                .zIndex(1f)
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The field shows state.text() and forwards edits to onValueChange, so typed text
            // appears only once the caller supplies a new state containing it.
            OutlinedTextField(
                value = state.text(),
                onValueChange = onValueChange,
                modifier = modifier.fillMaxWidth(),
                enabled = enabled,
                textStyle = TextStyle(
                    fontSize = MarmaladeTypographySizes.bodyMedium,
                    lineHeight = MarmaladeTypographySizes.lineHeightLarge,
                    lineHeightStyle = LineHeightStyle(
                        alignment = if (hasValue) {
                            // With text present, bottom alignment within the large line height
                            // keeps the input low and leaves room above it for the raised label.
                            // An empty field centres instead.
                            LineHeightStyle.Alignment.Bottom
                        } else {
                            LineHeightStyle.Alignment.Center
                        },
                        trim = LineHeightStyle.Trim.LastLineBottom
                    ),
                ),
                placeholder = state.placeholder,
                leadingIcon = state.leadingIcon,
                trailingIcon = state.trailingIcon,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                maxLines = state.maxLines,
                shape = RoundedCornerShape(MarmaladeSpacing.xSmall),
                colors = style,
            )
        }
    }
}

/**
 * Kept as a composable lambda rather than a value because it reads theme colours, which are only
 * available during composition. The unfocused error border uses the same danger colour as the
 * error label.
 */
val DefaultStyle: @Composable () -> MarmaladeTextStyle = {
    MarmaladeTextStyle(
        containerColor = MarmaladeTheme.semanticColors.core.background.raised,
        unfocusedBorderColor = MarmaladeTheme.semanticColors.core.border.strong,
        focusedBorderColor = MarmaladeTheme.semanticColors.core.action.base,
        focusedLeadingIconColor = MarmaladeTheme.semanticColors.accents.brand.foreground,
        focusedLabelColor = MarmaladeTheme.semanticColors.core.foreground.tertiary,
        focusedTextColor = MarmaladeTheme.semanticColors.core.foreground.base,
        unfocusedTextColor = MarmaladeTheme.semanticColors.core.foreground.base,
        unfocusedErrorBorderColor = MarmaladeTheme.semanticColors.danger.base,
    )
}
