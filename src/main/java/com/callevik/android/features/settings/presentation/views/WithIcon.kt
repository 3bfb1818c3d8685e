/*
 * Both WithIcon overloads go through IconRow, which draws the icon and then the caller's content.
 * Each puts its preference in a weight(1f) slot, so the preference takes the width left after the
 * icon.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.callevik.android.features.settings.presentation.mappers.toUi
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.dimension.Spacing

/** A preference row led by its icon; the wrapped preference draws the rest of the row. */
@Composable
fun WithIcon(
    modifier: Modifier = Modifier,
    preferenceWithIcon: PreferenceState.Individual.WithIcon<*>,
) {
    // base goes through its own toUi mapping, so any kind of preference keeps its usual look
    // beside the icon.
    IconRow(modifier = modifier, icon = preferenceWithIcon.icon) {
        preferenceWithIcon.base.toUi(modifier = Modifier.weight(1f))
    }
}

/** A plain preference row led by its icon. */
@Composable
fun WithIcon(
    modifier: Modifier = Modifier,
    preferenceWithIcon: PreferenceState.WithIcon,
) {
    // The plain preference is drawn directly, with no mapping step.
    IconRow(modifier = modifier, icon = preferenceWithIcon.icon) {
        Preference(modifier = Modifier.weight(1f), preference = preferenceWithIcon.preference)
    }
}

/**
 * The caller's modifier is extended with fillMaxWidth, so the row spans its parent; content runs
 * in RowScope, which is what lets callers use weight.
 */
@Composable
internal fun IconRow(
    modifier: Modifier,
    icon: Int,
    content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // An icon id of 0 draws neither icon nor its end padding, so the content starts at the
        // row's edge; 0 is never a valid resource id.
        if (icon != 0) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.padding(end = Spacing.normal),
                tint = EBTheme.colors.primaryBrand,
            )
        }
        content()
    }
}
