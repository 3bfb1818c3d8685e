/*
 * Draws a centered row of five large tappable stars and reports which star was chosen.
 * ClickableFiveStars holds the selection in remembered state seeded from initiallySelectedStars.
 * Each StarIcon gets a filled flag and a click lambda that stores its 1-based index and then
 * passes it to onRatingValueChanged.
 */
package com.callevik.android.ui.rating.fivestars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.rating.star.SelectedFilledStar
import com.callevik.android.ui.rating.star.StarSize
import com.callevik.android.ui.rating.star.UnselectedFilledStar

@Composable
fun ClickableFiveStars(
    modifier: Modifier = Modifier,
    initiallySelectedStars: Int = 0,
    onRatingValueChanged: (Int) -> Unit,
) {
    // Remembered without a key, so a later change to initiallySelectedStars does not reset a
    // selection made after first composition.
    val selectedStars = remember {
        mutableStateOf(initiallySelectedStars)
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Star i is filled when the selection is at least i, so a selection of 3 fills stars 1 to
        // 3 and the default 0 fills none; the click stores the index before the callback, so the
        // row recomposes with the new value.
        for (index in 1..5) {
            StarIcon(
                isSelected = selectedStars.value >= index,
                onClick = {
                    selectedStars.value = index
                    onRatingValueChanged(selectedStars.value)
                },
            )
        }
    }
}

/**
 * The IconButton makes its whole padded area the click target, and only the star drawn inside
 * changes with isSelected.
 */
@Composable
fun StarIcon(isSelected: Boolean, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = Spacing.xxSmall),
    ) {
        if (isSelected) {
            SelectedFilledStar(starSize = StarSize.LARGE)
        } else {
            UnselectedFilledStar(starSize = StarSize.LARGE)
        }
    }
}
