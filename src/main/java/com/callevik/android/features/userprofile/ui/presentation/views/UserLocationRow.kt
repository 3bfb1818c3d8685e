/*
 * Draws the profile location option through the shared option row, adding the current location as
 * trailing text only once the state is Content. The text comes from getNameToShow, which depends
 * on the location kind.
 */
package com.callevik.android.features.userprofile.ui.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.features.userprofile.domain.model.UserLocation
import com.callevik.android.features.userprofile.ui.R
import com.callevik.android.features.userprofile.ui.contract.CurrentLocationState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import unnamed.EBBodyMediumBoldText

@Composable
fun UserLocationRow(
    modifier: Modifier = Modifier,
    currentLocationState: CurrentLocationState,
    onClick: () -> Unit,
) {
    UserProfileOptionRow(
        modifier = modifier,
        title = stringResource(id = R.string.profile_location_option_title),
        onClick = onClick,
    ) {
        // Any other state leaves the row with just its title, and the row is still clickable.
        if (currentLocationState is CurrentLocationState.Content) {
            UserLoadedLocationView(location = currentLocationState.location)
        }
    }
}

@Composable
private fun UserLoadedLocationView(location: UserLocation) {
    // A null name, which comes from NotDefined, draws nothing, and a long name is cut to one line
    // with an ellipsis.
    getNameToShow(location)?.let { name ->
        EBBodyMediumBoldText(
            text = name,
            color = EBTheme.colors.linkText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun getNameToShow(location: UserLocation): String? {
    return when (location) {
        is UserLocation.Place -> location.name
        is UserLocation.Online -> stringResource(R.string.profile_online_location_label)
        is UserLocation.NotDefined -> null
    }
}
