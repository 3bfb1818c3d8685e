/*
 * Defines named lists of design colours and the Compose previews that draw them as specimen cards.
 * Each ColorInfo in Palettes pairs a colour from OldMarmaladeColors with a semantic label and a
 * primitive swatch name. ColorPreview turns one entry into a card showing a swatch, both labels
 * and a hex code. PalettePreview lays a whole list out in one row, while NeutralPaletteView breaks
 * it into rows of four. The @Preview functions at the end only pick a list and a layout, so a new
 * palette needs a list here and a preview that passes it.
 */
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
 * In the code shown, these lists are read only by the preview functions below, and each list's
 * order is the order its cards appear in.
 */
object Palettes {
    /**
     * Eleven entries run from Base White to Neutral 1000, which NeutralPaletteView renders as rows
     * of 4, 4 and 3. Two shades carry "N/A" as their semantic label, and that text is shown as is.
     * Neutral 800 and 1000 reuse the Typography Display and Header labels.
     */
    val neutral =
        listOf(
            ColorInfo(OldMarmaladeColors.Surface.default, "Surface Default", "Base White"),
            ColorInfo(OldMarmaladeColors.Surface.sunken, "Surface Sunken", "Neutral 100"),
            ColorInfo(OldMarmaladeColors.Decorative.default, "Decorative Default", "Neutral 200"),
            ColorInfo(OldMarmaladeColors.Decorative.outline, "Decorative Outline", "Neutral 300"),
            ColorInfo(OldMarmaladeColors.Decorative.disabled, "Decorative Disabled", "Neutral 400"),
            ColorInfo(OldMarmaladeColors.Active.default, "Active Default", "Neutral 500"),
            ColorInfo(OldMarmaladeColors.Active.neutral600, "N/A", "Neutral 600"),
            ColorInfo(OldMarmaladeColors.Active.icon, "Active Icon", "Neutral 700"),
            ColorInfo(OldMarmaladeColors.Active.neutral800, "Typography Display", "Neutral 800"),
            ColorInfo(OldMarmaladeColors.Active.neutral900, "N/A", "Neutral 900"),
            ColorInfo(OldMarmaladeColors.Active.neutral1000, "Typography Header", "Neutral 1000"),
        )

    /**
     * Repeats the three typography colours under their own semantic names, and they map to the
     * same Neutral 700, 800 and 1000 swatches named in the neutral list.
     */
    val typography =
        listOf(
            ColorInfo(OldMarmaladeColors.Typography.body, "Typography Body", "Neutral 700"),
            ColorInfo(OldMarmaladeColors.Typography.display, "Typography Display", "Neutral 800"),
            ColorInfo(OldMarmaladeColors.Typography.header, "Typography Header", "Neutral 1000"),
        )

    /**
     * Primitive names here step darker from default to active (600, 700, 800), while primary steps
     * lighter (500, 400, 300).
     */
    val accessible =
        listOf(
            ColorInfo(OldMarmaladeColors.Accessible.default, "Accessible Default", "Orange 600"),
            ColorInfo(OldMarmaladeColors.Accessible.hover, "Accessible Hover", "Orange 700"),
            ColorInfo(OldMarmaladeColors.Accessible.active, "Accessible Active", "Orange 800"),
            ColorInfo(OldMarmaladeColors.Accessible.Surface, "Accessible Surface", "Orange 100"),
        )

    val primary =
        listOf(
            ColorInfo(OldMarmaladeColors.Primary.default, "Primary Default", "Orange 500"),
            ColorInfo(OldMarmaladeColors.Primary.hover, "Primary Hover", "Orange 400"),
            ColorInfo(OldMarmaladeColors.Primary.active, "Primary Active", "Orange 300"),
            ColorInfo(OldMarmaladeColors.Primary.Surface, "Primary Surface", "Orange 100"),
        )

    /**
     * Secondary steps from 800 down to 600, whereas control and danger step up from 500 to 700.
     */
    val secondary =
        listOf(
            ColorInfo(OldMarmaladeColors.Secondary.default, "Secondary Default", "Berry Preserves 800"),
            ColorInfo(OldMarmaladeColors.Secondary.hover, "Secondary Hover", "Berry Preserves 700"),
            ColorInfo(OldMarmaladeColors.Secondary.active, "Secondary Active", "Berry Preserves 600"),
            ColorInfo(OldMarmaladeColors.Secondary.Surface, "Secondary Surface", "Berry Preserves 100"),
        )

    val control =
        listOf(
            ColorInfo(OldMarmaladeColors.Control.default, "Control Default", "Blueberry Jam 500"),
            ColorInfo(OldMarmaladeColors.Control.hover, "Control Hover", "Blueberry Jam 600"),
            ColorInfo(OldMarmaladeColors.Control.active, "Control Active", "Blueberry Jam 700"),
            ColorInfo(OldMarmaladeColors.Control.Surface, "Control Surface", "Blueberry Jam 100"),
        )

    val progress =
        listOf(
            ColorInfo(OldMarmaladeColors.Progress.default, "Progress Default", "Mint Jelly 500"),
            ColorInfo(OldMarmaladeColors.Progress.hover, "Progress Hover", "Mint Jelly 400"),
            ColorInfo(OldMarmaladeColors.Progress.active, "Progress Active", "Mint Jelly 300"),
            ColorInfo(OldMarmaladeColors.Progress.Surface, "Progress Surface", "Mint Jelly 100"),
        )

    val warning =
        listOf(
            ColorInfo(OldMarmaladeColors.Warning.default, "Warning Default", "Lemon Curd 500"),
            ColorInfo(OldMarmaladeColors.Warning.hover, "Warning Hover", "Lemon Curd 400"),
            ColorInfo(OldMarmaladeColors.Warning.active, "Warning Active", "Lemon Curd 300"),
            ColorInfo(OldMarmaladeColors.Warning.Surface, "Warning Surface", "Lemon Curd 100"),
        )

    val danger =
        listOf(
            ColorInfo(OldMarmaladeColors.Danger.default, "Danger Default", "Strawberry Jam 500"),
            ColorInfo(OldMarmaladeColors.Danger.hover, "Danger Hover", "Strawberry Jam 600"),
            ColorInfo(OldMarmaladeColors.Danger.active, "Danger Active", "Strawberry Jam 700"),
            ColorInfo(OldMarmaladeColors.Danger.Surface, "Danger Surface", "Strawberry Jam 100"),
        )
}

@Composable
internal fun ColorPreview(info: ColorInfo) {
    // Each card has a fixed 192 dp width around a 160 dp swatch, on a white rounded background
    // whatever palette it belongs to.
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
        // The border is always attached but is transparent unless isSurface holds. The test
        // compares packed ARGB ints, so any entry in any list whose colour equals Surface.default
        // also gets the Decorative outline.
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

        // Each of the three label blocks is a small caption followed by the bold value, with
        // Spacing.small between blocks.
        MarmaladeBodyXSmall("Semantic")
        MarmaladeBodyMediumBold(info.semantic)

        Spacer(Modifier.height(Spacing.small))

        MarmaladeBodyXSmall("Primitive")
        MarmaladeBodyMediumBold(info.name)

        Spacer(Modifier.height(Spacing.small))

        MarmaladeBodyXSmall("Hex Code")
        // toArgb packs alpha into the top byte; masking it off leaves the six RGB digits
        val hex = "#%06X".format(info.color.toArgb().toLong() and 0xFFFFFF)
        // Worked example: an opaque colour packs to the Int 0xFF123456, which is negative. toLong
        // sign-extends it, and the mask keeps 0x123456, printed as #123456. Alpha is dropped, so a
        // translucent colour shows only its RGB digits.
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


        // All cards go in one Row with no wrapping, so its width grows with each entry. Four
        // entries need four 192 dp cards plus three Spacing.normal gaps.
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
            // chunked(4) keeps the order and leaves a shorter last chunk, so 11 entries give rows
            // of 4, 4 and 3. An empty palette gives no rows, only the title.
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

/**
 * Only neutral uses the grid view. Its eleven entries are far more than the other lists hold.
 */
@Preview
@Composable
internal fun NeutralPalettePreview() {
    NeutralPaletteView(name = "Neutral", palette = Palettes.neutral)
}

/**
 * The remaining previews all use the single-row layout, and each of their lists holds three or
 * four entries.
 */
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
