/*
 * Builds the location pill used in search. It fills a LocationPillModel with the pin icon and
 * theme colours, then passes the model, modifier and click callback to SearchLocationPillRender.
 */
package com.callevik.android.ui.locationPill

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.transparent
import com.callevik.android.theme.color.ui1100
import com.callevik.app.ui.R

@Composable
fun SearchLocationPill(
    modifier: Modifier = Modifier,
    locationText: String,
    onClickListener: () -> Unit
) {
    // Only locationText changes between calls. The background is transparent, and the icon, text
    // and chevron all use ui1100.
    val locationPillModel = LocationPillModel(
        backgroundColor = EBTheme.colors.transparent,
        icon = R.drawable.ic_map_pin_fill_24dp,
        iconColor = EBTheme.colors.ui1100,
        locationText = locationText,
        locationTextColor = EBTheme.colors.ui1100,
        chevronIconColor = EBTheme.colors.ui1100
    )
    SearchLocationPillRender(modifier, locationPillModel, onClickListener)
}
