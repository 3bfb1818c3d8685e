/*
 * A segmented selector: one equally weighted clickable card per string in items sits inside a
 * rounded outer card, and the selected segment is drawn with the surface color and bold text.
 * Selection lives in local remembered state, so tapping a segment recomposes the row with the new
 * highlight and then reports that index through onItemSelection.
 */
package com.callevik.android.theme.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui300
import com.callevik.android.theme.dimension.Spacing
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

/**
 * cornerRadius goes to the Int overloads of RoundedCornerShape, which read it as a percentage of
 * the shape's shorter side, so the default 24 rounds each corner to 24 percent of the height, not
 * 24 dp.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EBSegmentedButton(
    modifier: Modifier = Modifier,
    items: List<String>,
    defaultSelectedItemIndex: Int = 0,
    cornerRadius: Int = 24,
    onItemSelection: (Int) -> Unit
) {
    // Seeded from defaultSelectedItemIndex only on first composition; because remember has no key,
    // a later change to that argument does not move the selection.
    var selectedIndex by remember {
        mutableStateOf(defaultSelectedItemIndex)
    }
    var itemIndex by remember {
        mutableStateOf(defaultSelectedItemIndex)
    }

    // Each segment is a clickable card inside a rounded outer card
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(Spacing.xLarge),
        shape = RoundedCornerShape(cornerRadius)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(EBTheme.colors.ui300),
            horizontalArrangement = Arrangement.Center
        ) {
            items.forEachIndexed { index, item ->
                itemIndex = index
                // Weight 1f splits the row width equally, so with three items each segment gets a
                // third of it, less 2 dp of padding on every side.
                Card(
                    modifier = Modifier
                        .weight(1f)
                        .padding(2.dp),
                    contentColor = if (selectedIndex == index) EBTheme.colors.surface else EBTheme.colors.ui300,
                    backgroundColor = if (selectedIndex == index) EBTheme.colors.surface else EBTheme.colors.ui300,
                    shape = if (index == 0) {
                        RoundedCornerShape(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    } else if (index == items.size - 1) {
                        RoundedCornerShape(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    } else {
                        RoundedCornerShape(0, 0, 0, 0)
                    },
                    onClick = { selectedIndex = index; onItemSelection(index) }
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The selected segment's label is bold, every other label regular.
                        if (selectedIndex == index) {
                            EBBodySmallBoldText(text = item)
                        } else {
                            EBBodySmallText(text = item)
                        }
                    }
                }
            }
        }
    }
}
