/*
 * Describes what goes inside a Marmalade button and draws it. toComposable turns a ButtonContent
 * into a RowScope lambda that takes the content colour, and InnerButtonContent supplies the row
 * that lambda runs in. The colour is passed in rather than read from the theme, so the button
 * decides it, for example from its style's enabled or disabled content colour.
 */
package com.callevik.android.marmalade.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.dimension.MarmaladeSpacing

/**
 * What a Marmalade button shows: a label, an icon, or a spinner while its action runs.
 */
sealed interface ButtonContent {
    /**
     * The label is a composable lambda, so it is read while drawing and can come from string
     * resources.
     */
    class Text(val text: @Composable () -> String) : ButtonContent

    /**
     * The description is also read at draw time, and it may be null.
     */
    class Icon(
        val imageVector: ImageVector,
        val contentDescription: @Composable () -> String?,
    ) : ButtonContent

    object Spinner : ButtonContent
}

/**
 * Draws the content in the colour the button hands it (its style's content colour).
 */
fun ButtonContent.toComposable(): @Composable RowScope.(Color) -> Unit = { color ->
    when (val content = this@toComposable) {
        is ButtonContent.Text -> androidx.compose.material.Text(
            text = content.text(),
            color = color,
            style = MaterialTheme.typography.button,
            maxLines = 1,
        )
        is ButtonContent.Icon -> androidx.compose.material.Icon(
            imageVector = content.imageVector,
            contentDescription = content.contentDescription(),
            tint = color,
        )
        // The spinner is tinted with the same colour a label would get, so a loading button keeps
        // its style's content colour.
        ButtonContent.Spinner -> CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = color,
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Lays the button's content out in one centred row, at least 48dp high, with the button's padding.
 */
@Composable
internal fun InnerButtonContent(content: @Composable RowScope.() -> Unit) {
    // Width is at least 64dp. Items are spaced by xSmall and stay centred when the row is wider
    // than its content.
    Row(
        modifier = Modifier
            .defaultMinSize(minWidth = 64.dp, minHeight = 48.dp)
            .padding(PaddingValues(horizontal = MarmaladeSpacing.large, vertical = MarmaladeSpacing.small)),
        horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
