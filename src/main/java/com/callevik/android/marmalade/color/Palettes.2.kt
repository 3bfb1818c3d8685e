package com.callevik.android.marmalade.color

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.typography.MarmaladeBodyMediumBold
import com.callevik.android.marmalade.typography.MarmaladeBodyXSmall
import com.callevik.android.marmalade.typography.MarmaladeTitleLarge
import com.callevik.android.theme.dimension.Radii
import com.callevik.android.theme.dimension.Spacing

/**
 * Draws one palette entry as a white card with a swatch, its semantic name, primitive name and hex
 * code.
 */
@Composable
internal fun ColorPreview(info: ColorInfo) {
    // Each card is fixed at 192dp wide, which fits the 160dp swatch plus normal padding on both
    // sides; changing the swatch size or padding may clip it.
    Column(
        modifier = Modifier
            .width(192.dp)
            .wrapContentSize()
            .background(color = Color.White, shape = RoundedCornerShape(size = Radii.large))
            .padding(Spacing.normal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The surface colour would be invisible on the white card, so it gets an outline
        val isSurface = info.color.toArgb() == OldMarmaladeColors.Surface.default.toArgb()
        // The border is always drawn so every swatch keeps the same size; only its colour changes,
        // transparent unless the swatch matches the surface colour.
        Box(
            modifier = Modifier
                .size(size = 160.dp)
                .background(color = info.color, shape = RoundedCornerShape(size = Radii.medium))
                .border(
                    width = 1.dp,
                    color = if (isSurface) OldMarmaladeColors.Decorative.outline else Color.Transparent,
                    shape = RoundedCornerShape(size = Radii.medium)
                )
        )

        Spacer(Modifier.height(Spacing.small))

        // Each label and value pair is separated by a small spacer so the three fields read as
        // distinct groups.
        MarmaladeBodyXSmall("Semantic")
        MarmaladeBodyMediumBold(info.semantic)

        Spacer(Modifier.height(Spacing.small))

        MarmaladeBodyXSmall("Primitive")
        MarmaladeBodyMediumBold(info.name)

        Spacer(Modifier.height(Spacing.small))

        MarmaladeBodyXSmall("Hex Code")
        // toArgb packs alpha into the top byte; masking to an unsigned Long keeps it positive, but
        // %06X still prints all eight digits, so opaque white shows as #FFFFFFFF rather than
        // #FFFFFF.
        val hex = "#%06X".format(info.color.toArgb().toLong() and 0xFFFFFFFF)
        MarmaladeBodyMediumBold(hex)
    }
}

@Composable
internal fun PalettePreview(
    name: String,
    palette: List<ColorInfo>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MarmaladeTitleLarge(text = name)


        // A single unwrapped row, so a palette wider than the preview is cut off at the edge
        // instead of wrapping.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(space = Spacing.normal),
            verticalAlignment = Alignment.Top
        ) {
            palette.forEach { color ->
                ColorPreview(info = color)
            }
        }
    }
}

/**
 * Like PalettePreview, but stacks rows vertically with large spacing, for palettes too long for a
 * single row.
 */
@Composable
internal fun NeutralPaletteView(
    name: String,
    palette: List<ColorInfo>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MarmaladeTitleLarge(text = name)

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(space = Spacing.large),
            horizontalAlignment = Alignment.Start
        ) {
            // Neutral colours are laid out four per row so the long list stays readable; a final
            // chunk may hold fewer than four, and an empty palette draws only the title.
            palette.chunked(size = 4).forEach { chunk ->
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(space = Spacing.normal),
                    verticalAlignment = Alignment.Top
                ) {
                    chunk.forEach { color ->
                        ColorPreview(info = color)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
internal fun NeutralPalettePreview() {
    NeutralPaletteView(name = "Neutral", palette = Palettes.neutral)
}

@Preview
@Composable
internal fun TypographyPalette() {
    PalettePreview(name = "Typography", palette = Palettes.typography)
}

@Preview
@Composable
internal fun AccessiblePalettePreview() {
    PalettePreview(name = "Accessible", palette = Palettes.accessible)
}

@Preview
@Composable
internal fun PrimaryPalettePreview() {
    PalettePreview(name = "Primary", palette = Palettes.primary)
}

@Preview
@Composable
internal fun SecondaryPalettePreview() {
    PalettePreview(name = "Secondary", palette = Palettes.secondary)
}

@Preview
@Composable
internal fun ControlPalettePreview() {
    PalettePreview(name = "Control", palette = Palettes.control)
}

@Preview
@Composable
internal fun ProgressPalettePreview() {
    PalettePreview(name = "Progress", palette = Palettes.progress)
}

@Preview
@Composable
internal fun WarningPalettePreview() {
    PalettePreview(name = "Warning", palette = Palettes.warning)
}

@Preview
@Composable
internal fun DangerPalettePreview() {
    PalettePreview(name = "Danger", palette = Palettes.danger)
}
