/*
 * Builds the pill shown for online events: a fixed LocationPillModel with a video icon, the
 * online-events label and theme colors. The model goes to SearchLocationPillRender with isOnline
 * set to true and the caller's click handler.
 */
package com.callevik.android.ui.locationPill

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.control
import com.callevik.android.theme.color.ui700
import com.callevik.app.ui.R

@Composable
fun LocationPillOnline(onClickListener: () -> Unit) {
    // Colors and text are read from EBTheme and string resources during composition, so the model
    // follows the active light or dark theme.
    val locationPillModel =
        LocationPillModel(
            backgroundColor = EBTheme.colors.background,
            icon = R.drawable.ic_video_chunky_24dp,
            iconColor = EBTheme.colors.control,
            locationText = stringResource(id = R.string.online_events),
            locationTextColor = EBTheme.colors.control,
            chevronIconColor = EBTheme.colors.ui700
        )

    SearchLocationPillRender(
        model = locationPillModel,
        isOnline = true,
        onClickListener = onClickListener
    )
}
