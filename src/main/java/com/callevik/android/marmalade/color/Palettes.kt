package com.callevik.android.marmalade.color

/**
 * Each entry pairs a color with two labels: its token name and the swatch step it maps to. List
 * order is the display order.
 */
object Palettes {
    /**
     * Ordered by swatch step, 100 through 1000, lightest to darkest. Entries labelled "N/A" are
     * steps with no matching token name. Neutral 700, 800 and 1000 also appear in typography under
     * their typography names.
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
     * The same three neutral steps as the Active icon and 800/1000 entries in neutral, listed
     * again under typography token names.
     */
    val typography =
        listOf(
            ColorInfo(OldMarmaladeColors.Typography.body, "Typography Body", "Neutral 700"),
            ColorInfo(OldMarmaladeColors.Typography.display, "Typography Display", "Neutral 800"),
            ColorInfo(OldMarmaladeColors.Typography.header, "Typography Header", "Neutral 1000"),
        )

    /**
     * Hover and active step to darker swatches (600 to 700 to 800), the opposite direction from
     * primary.
     */
    val accessible =
        listOf(
            ColorInfo(OldMarmaladeColors.Accessible.default, "Accessible Default", "Orange 600"),
            ColorInfo(OldMarmaladeColors.Accessible.hover, "Accessible Hover", "Orange 700"),
            ColorInfo(OldMarmaladeColors.Accessible.active, "Accessible Active", "Orange 800"),
            ColorInfo(OldMarmaladeColors.Accessible.Surface, "Accessible Surface", "Orange 100"),
        )

    /**
     * Hover and active step to lighter swatches (500 to 400 to 300). The surface uses the same
     * Orange 100 swatch as accessible.
     */
    val primary =
        listOf(
            ColorInfo(OldMarmaladeColors.Primary.default, "Primary Default", "Orange 500"),
            ColorInfo(OldMarmaladeColors.Primary.hover, "Primary Hover", "Orange 400"),
            ColorInfo(OldMarmaladeColors.Primary.active, "Primary Active", "Orange 300"),
            ColorInfo(OldMarmaladeColors.Primary.Surface, "Primary Surface", "Orange 100"),
        )

    /**
     * Hover and active step from 800 down to 600, so states get lighter.
     */
    val secondary =
        listOf(
            ColorInfo(OldMarmaladeColors.Secondary.default, "Secondary Default", "Berry Preserves 800"),
            ColorInfo(OldMarmaladeColors.Secondary.hover, "Secondary Hover", "Berry Preserves 700"),
            ColorInfo(OldMarmaladeColors.Secondary.active, "Secondary Active", "Berry Preserves 600"),
            ColorInfo(OldMarmaladeColors.Secondary.Surface, "Secondary Surface", "Berry Preserves 100"),
        )

    /**
     * Hover and active step to darker swatches, 500 to 600 to 700.
     */
    val control =
        listOf(
            ColorInfo(OldMarmaladeColors.Control.default, "Control Default", "Blueberry Jam 500"),
            ColorInfo(OldMarmaladeColors.Control.hover, "Control Hover", "Blueberry Jam 600"),
            ColorInfo(OldMarmaladeColors.Control.active, "Control Active", "Blueberry Jam 700"),
            ColorInfo(OldMarmaladeColors.Control.Surface, "Control Surface", "Blueberry Jam 100"),
        )

    /**
     * Like primary, states step to lighter swatches, 500 to 400 to 300.
     */
    val progress =
        listOf(
            ColorInfo(OldMarmaladeColors.Progress.default, "Progress Default", "Mint Jelly 500"),
            ColorInfo(OldMarmaladeColors.Progress.hover, "Progress Hover", "Mint Jelly 400"),
            ColorInfo(OldMarmaladeColors.Progress.active, "Progress Active", "Mint Jelly 300"),
            ColorInfo(OldMarmaladeColors.Progress.Surface, "Progress Surface", "Mint Jelly 100"),
        )

    /**
     * Follows the same lighter-on-interaction order as primary and progress.
     */
    val warning =
        listOf(
            ColorInfo(OldMarmaladeColors.Warning.default, "Warning Default", "Lemon Curd 500"),
            ColorInfo(OldMarmaladeColors.Warning.hover, "Warning Hover", "Lemon Curd 400"),
            ColorInfo(OldMarmaladeColors.Warning.active, "Warning Active", "Lemon Curd 300"),
            ColorInfo(OldMarmaladeColors.Warning.Surface, "Warning Surface", "Lemon Curd 100"),
        )

    /**
     * States step to darker swatches, 500 to 600 to 700, like control.
     */
    val danger =
        listOf(
            ColorInfo(OldMarmaladeColors.Danger.default, "Danger Default", "Strawberry Jam 500"),
            ColorInfo(OldMarmaladeColors.Danger.hover, "Danger Hover", "Strawberry Jam 600"),
            ColorInfo(OldMarmaladeColors.Danger.active, "Danger Active", "Strawberry Jam 700"),
            ColorInfo(OldMarmaladeColors.Danger.Surface, "Danger Surface", "Strawberry Jam 100"),
        )
}
