package com.callevik.android.features.truefeed.presentation.groups

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.neutral200
import com.callevik.android.theme.dimension.Spacing

@Composable
fun SpacerItem() {
    // A divider at normal spacing thickness, used as a thick gap between feed sections.
    Divider(
        color = EBTheme.colors.neutral200,
        thickness = Spacing.normal
    )
}
