/*
 * Renders a settings category header: the category preference's title in small bold text, tinted
 * with the theme's primary brand color.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import unnamed.EBBodySmallBoldText

@Composable
fun Category(modifier: Modifier = Modifier, category: PreferenceState.Category) {
    // The caller's modifier applies to the box, and the title sits vertically centered against its
    // start edge.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        EBBodySmallBoldText(
            text = category.preference.title,
            color = EBTheme.colors.primaryBrand
        )
    }
}
