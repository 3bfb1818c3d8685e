/*
 * Lays out a tappable settings-style row: the title sits at the start, the caller's trailing
 * content is pushed to the end, and a thin divider closes the row. asOptionRow adds the click
 * handling, ripple and horizontal padding to whatever modifier the caller passes.
 */
package com.callevik.android.features.userprofile.ui.presentation.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui300
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.theme.dimension.Thickness
import unnamed.EBBodyMediumBoldText

@Composable
fun UserProfileOptionRow(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.asOptionRow(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(vertical = Spacing.normalLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            EBBodyMediumBoldText(
                text = title,
                modifier = Modifier.padding(end = Spacing.xxSmall),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The weighted spacer takes the width left after the title and trailing content, which
            // pushes trailing content to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            trailingContent()
        }
        // Because the padding sits on the Column, the divider is inset by Spacing.normal on both
        // sides.
        HorizontalDivider(thickness = Thickness.default, color = EBTheme.colors.ui300)
    }
}

@Composable
private fun Modifier.asOptionRow(onClick: () -> Unit): Modifier {
    // remember keeps one interaction source across recompositions, so ripple state survives.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before padding, so the padded area also reacts to taps.
    return clickable(indication = ripple(), interactionSource = interactionSource, onClick = onClick)
        .padding(horizontal = Spacing.normal)
}
