/*
 * Draws rounded pill-shaped chips in Compose, with optional leading and trailing icons, in three
 * layers. SelectableEBChip keeps its own saveable selected flag and passes it to
 * StatelessSelectableEBChip, updating that flag before calling onSelect. The stateless layer adds
 * clipping and toggle handling only when enabled, then picks the selected or unselected ChipStyle.
 * EBChip draws the surface, icons and text from that style.
 */
package com.callevik.android.ui.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.dimension.Spacing
import unnamed.EBBodySmallBoldText

private val buttonMinHeight = 44.dp

/**
 * Compose limits a corner size to half the shorter side, so a 44dp radius gives fully round ends
 * on any chip up to 88dp tall.
 */
private val shape = RoundedCornerShape(buttonMinHeight)

@Composable
fun SelectableEBChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onSelect: (Boolean) -> Unit,
    style: SelectableChipStyle,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    enabled: Boolean = true
) {
    // The selected argument only seeds this state on first composition, or the saved value is used
    // after restore, so later changes to selected from the caller are not shown.
    val useState = rememberSaveable { mutableStateOf(selected) }
    StatelessSelectableEBChip(
        modifier,
        text,
        useState.value,
        {
            useState.value = it
            onSelect(it)
        },
        style,
        leadingIcon,
        trailingIcon,
        enabled
    )
}

@Composable
fun StatelessSelectableEBChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onSelect: (Boolean) -> Unit,
    style: SelectableChipStyle,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    enabled: Boolean = true,
) {
    // Clipping before toggleable keeps the ripple inside the rounded shape; when disabled the chip
    // takes no taps and shows no ripple.
    val selectableModifier = if (enabled) {
        modifier
            .clip(shape)
            .toggleable(
                value = selected,
                onValueChange = onSelect
            )
    } else {
        modifier
    }
    val chipStyle = if (selected) style.selected else style.unselected

    EBChip(
        selectableModifier,
        text,
        chipStyle,
        leadingIcon,
        trailingIcon
    )
}

@Composable
fun EBChip(
    modifier: Modifier = Modifier,
    text: String,
    style: ChipStyle,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = style.backgroundColor(),
        border = style.border()
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = Spacing.intermediate
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icons have no content description, so screen readers only announce the text; each
            // icon's padding sits on the side facing the text.
            if (leadingIcon != null) {
                Icon(
                    painter = painterResource(leadingIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = Spacing.xSmall)
                )
            }
            // The vertical text padding, not buttonMinHeight, sets the chip's height.
            EBBodySmallBoldText(text, Modifier.padding(vertical = Spacing.small), style.textColor())
            if (trailingIcon != null) {
                Icon(
                    painter = painterResource(trailingIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Spacing.xSmall)
                )
            }
        }
    }
}
