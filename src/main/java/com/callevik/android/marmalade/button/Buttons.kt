@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.callevik.android.marmalade.button

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Text content with a fixed label; ButtonContent.Text is drawn in the theme's button typography.
 */
private val TextContent = ButtonContent.Text {
    "Text"
}

/**
 * Icon content with the Add icon and no content description, so accessibility services get no
 * label from the icon.
 */
private val IconContent = ButtonContent.Icon(
    imageVector = Icons.Default.Add,
    contentDescription = { null },
)

/**
 * MarmaladePrimaryButton is a component used to trigger actions within applications.
 *
 * @param modifier the [Modifier] for the button
 * @param enabled whether the button is enabled
 * @param onClick called when this button is clicked
 * @param content slot for adding the button's content for types [Text] or [Icon]
 */
@Composable
fun MarmaladePrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: ButtonContent,
) {
    // Primary, Secondary and Ghost differ only in the MarmaladeButtonStyle they pass; content is
    // turned into a composable through toComposable.
    MarmaladeButton(
        modifier = modifier,
        enabled = enabled,
        style = MarmaladeButtonStyle.Primary,
        onClick = onClick,
        content = content.toComposable(),
    )
}

/**
 * MarmaladeSecondaryButton is a component used to trigger actions within applications.
 *
 * @param modifier the [Modifier] for the button
 * @param enabled whether the button is enabled
 * @param onClick called when this button is clicked
 * @param content slot for adding the button's content for types [Text] or [Icon]
 */
@Composable
fun MarmaladeSecondaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: ButtonContent,
) {
    MarmaladeButton(
        modifier = modifier,
        enabled = enabled,
        style = MarmaladeButtonStyle.Secondary,
        onClick = onClick,
        content = content.toComposable(),
    )
}

/**
 * MarmaladeGhostButton is a component used to trigger actions within applications.
 *
 * @param modifier the [Modifier] for the button
 * @param enabled whether the button is enabled
 * @param onClick called when this button is clicked
 * @param content slot for adding the button's content for types [Text] or [Icon]
 */
@Composable
fun MarmaladeGhostButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: ButtonContent,
) {
    MarmaladeButton(
        modifier = modifier,
        enabled = enabled,
        style = MarmaladeButtonStyle.Ghost,
        onClick = onClick,
        content = content.toComposable(),
    )
}

/**
 * MarmaladeButton is a component used to trigger actions within applications.
 *
 * @param modifier the [Modifier] for the button
 * @param enabled whether the button is enabled
 * @param style the style of the button of type [MarmaladeButtonStyle]
 * @param onClick called when this button is clicked
 * @param content slot for the button's content, given the current content color
 */
@Composable
fun MarmaladeButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: MarmaladeButtonStyle,
    onClick: () -> Unit,
    content: @Composable RowScope.(Color) -> Unit,
) {
    // One interaction source is shared by the border animation and InnerButton, so the pressed
    // state that thickens the border is the same press the surface reports; separate sources would
    // leave the border at 1.dp.
    val interactionSource = remember { MutableInteractionSource() }
    // Pressed state is collected as Compose state, so a press or release triggers recomposition
    // and restarts the border animation.
    val isPressed by interactionSource.collectIsPressedAsState()

    // The border gets thicker while the button is pressed
    val borderWidth by
        animateDpAsState(
            if (isPressed) 2.dp else 1.dp,
            label = "border",
        )

    // MarmaladeButtonStyle is passed as the ButtonColors, so background and content colors both
    // come from the style and follow the enabled flag.
    InnerButton(
        modifier = modifier.clip(CircleShape),
        onClick = onClick,
        enabled = enabled,
        elevation = MarmaladeElevation,
        shape = CircleShape,
        interactionSource = interactionSource,
        border =
            BorderStroke(
                width = borderWidth,
                color = style.borderColor(enabled).value,
            ),
        colors = style,
    ) {
        // The content lambda receives the style's content color for the current enabled state, so
        // callers can tint text or icons to match without reading the theme.
        content(style.contentColor(enabled).value)
    }
}

/**
 *
 * An inner button to allow customization. I.e. to pass in state as input/output and a Surface
 * with placed content
 */
@Composable
private fun InnerButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    // Read once here and used twice below: the color with alpha forced to 1 for the Surface, and
    // its alpha alone for LocalContentAlpha.
    val contentColor by colors.contentColor(enabled)

    Surface(
        onClick = onClick,
        modifier =
            modifier
                .clip(CircleShape)
                .semantics {},
        enabled = enabled,
        shape = shape,
        color = colors.backgroundColor(enabled).value,
        contentColor = contentColor.copy(alpha = 1f),
        border = border,
        elevation = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp,
        interactionSource = interactionSource,
    ) {
        // The surface content color is forced opaque above, so the original alpha of the style's
        // content color is handed down through LocalContentAlpha instead; content reading
        // LocalContentAlpha still sees the disabled or faded alpha.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            InnerButtonContent(
                content = content,
            )
        }
    }
}
