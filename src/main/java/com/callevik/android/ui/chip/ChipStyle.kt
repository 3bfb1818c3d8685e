package com.callevik.android.ui.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText
import com.callevik.android.theme.color.control
import com.callevik.android.theme.color.inversePrimaryBrand
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing

/**
 * How an EBChip looks: its border (or none), label colour and container colour, read from the
 * theme while composing.
 */
open class ChipStyle(
    private val unselectedBorderStroke: @Composable () -> BorderStroke?,
    private val unselectedLabelColor: @Composable () -> Color,
    private val unselectedContainerColor: @Composable () -> Color,
) {
    @Composable
    fun border(): BorderStroke? = unselectedBorderStroke()

    @Composable
    fun textColor(): Color = unselectedLabelColor()

    @Composable
    fun backgroundColor(): Color = unselectedContainerColor()
}

/** The brand colour with a light label. */
object PrimaryChipStyle : ChipStyle(
    { null },
    { EBTheme.colors.inversePrimaryBrand },
    { EBTheme.colors.primaryBrand },
)

/** A light grey chip with the body text colour. */
object SecondaryChipStyle : ChipStyle(
    { null },
    { EBTheme.colors.bodyText },
    { EBTheme.colors.ui200 },
)

/** A chosen chip: filled with the control colour. */
object SelectedChipStyle : ChipStyle(
    { null },
    { EBTheme.colors.inversePrimaryBrand },
    { EBTheme.colors.control },
)

/** A chosen bordered chip: filled with the colour of its border. */
object SelectedBorderedChipStyle : ChipStyle(
    { BorderStroke(width = Spacing.xxxSmall, color = EBTheme.colors.control) },
    { EBTheme.colors.inversePrimaryBrand },
    { EBTheme.colors.control },
)

/**
 * The two looks of a chip that can be chosen.
 */
class SelectableChipStyle(
    val selected: ChipStyle,
    val unselected: ChipStyle,
)

val selectablePrimaryChipStyle = SelectableChipStyle(selected = SelectedChipStyle, unselected = PrimaryChipStyle)
val selectableSecondaryChipStyle = SelectableChipStyle(selected = SelectedChipStyle, unselected = SecondaryChipStyle)
val selectableTertiaryChipStyle = SelectableChipStyle(selected = SelectedChipStyle, unselected = TertiaryChipStyle)
