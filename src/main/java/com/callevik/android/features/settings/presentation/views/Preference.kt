/*
 * Renders a settings row as a title with an optional description, through three overloads that all
 * end in the first one. The first overload draws a column at least 48 dp tall and full width,
 * which is clickable only when onClick is given. The Actionable overload unwraps its preference,
 * and the single-argument overload adds standard horizontal and vertical padding. Neither of those
 * two passes onClick, so rows drawn through them are never clickable.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.callevik.android.features.settings.presentation.models.Preference
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui600AndWhite
import com.callevik.android.theme.color.ui900AndWhite
import com.callevik.android.theme.dimension.Spacing
import unnamed.EBBodyMediumText
import unnamed.EBBodySmallText
import com.callevik.android.ui.loading

@Composable
fun Preference(
    modifier: Modifier = Modifier,
    preference: Preference,
    onClick: (() -> Unit)? = null,
) {
    // clickable is always attached but disabled when onClick is null. The empty lambda only fills
    // the non-null parameter.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp)
            .fillMaxWidth()
            .clickable(enabled = onClick != null, onClick = onClick ?: {}),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        EBBodyMediumText(
            text = preference.title,
            modifier = Modifier.loading(preference),
            color = EBTheme.colors.ui900AndWhite,
        )

        // An empty description drops both the spacer and the text, so a row with only a title
        // stays centred within its 48 dp minimum.
        if (preference.description.isNotEmpty()) {
            Spacer(Modifier.height(Spacing.xSmall))

            EBBodySmallText(
                text = preference.description,
                modifier = Modifier.loading(preference),
                color = EBTheme.colors.ui600AndWhite,
            )
        }
    }
}

@Composable
fun Preference(
    modifier: Modifier = Modifier,
    preference: PreferenceState.Actionable,
) {
    Preference(
        preference = preference.preference,
        modifier = modifier,
    )
}

@Composable
fun Preference(preference: Preference) {
    Preference(
        modifier = Modifier.padding(
            horizontal = Spacing.normal,
            vertical = Spacing.xSmall,
        ),
        preference = preference,
    )
}
