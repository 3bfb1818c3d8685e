/*
 * Renders the location pill for the case with no location: a pin icon, the online-location text
 * and a chevron on the theme's pill background, passing clicks straight through.
 */
package com.callevik.android.ui.locationPill

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.locationPillBackgroundColor
import com.callevik.android.theme.color.primaryBrand
import com.callevik.app.ui.R

@Composable
internal fun LocationPillNoLocation(
    onClickListener: () -> Unit,
) {
    // Icon, text and chevron are fixed to white, so only the background follows EBTheme.
    SearchLocationPillRender(
        model = LocationPillModel(
            backgroundColor = EBTheme.colors.locationPillBackgroundColor,
            icon = R.drawable.ic_map_pin_fill_24dp,
            iconColor = Color.White,
            locationText = stringResource(id = R.string.location_online),
            locationTextColor = Color.White,
            chevronIconColor = Color.White,
        ),
        onClickListener = onClickListener,
    )
}
