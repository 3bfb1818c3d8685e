/*
 * Shared sizing for the overlapping friend avatars and the offset that aligns the label after
 * them.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.ui.loading

val OFFSET_IMAGE_FRIEND = (-8).dp
private val PADDING_BETWEEN_IMAGES = 1.dp

/**
 * A 24 dp circle filled with the background colour is padded by 1 dp and clipped again at 22 dp
 * (24 − 2×1), which leaves a thin ring that separates overlapping avatars.
 */
@Composable
fun Modifier.circularShape(
    isLoading: Boolean = false
) = this
    .size(24.dp)
    .loading(isLoading, CircleShape)
    .clip(CircleShape).background(MarmaladeTheme.semanticColors.core.background.base)
    .padding(PADDING_BETWEEN_IMAGES).size(22.dp)
    .clip(CircleShape)

/**
 * Matches the last avatar's shift: 1 gives 0 dp, 2 gives -8 dp, and any other count, including
 * zero, gives -16 dp.
 */
fun getOffsetForDescription(totalFriends: Int) = when (totalFriends) {
    1 -> 0.dp
    2 -> OFFSET_IMAGE_FRIEND
    else -> OFFSET_IMAGE_FRIEND * 2
}
