/*
 * Models a modal sheet's possible states as a closed set: loading, a location with click
 * callbacks, or a titled URL.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.features.eventdetail.ui.presentation.views.LocationUI

internal sealed class RebrandingModalSheetState {

    data object Loading : RebrandingModalSheetState()

    data class LocationModalSheet(
        val location: LocationUI,
        val copyAddressClicked: () -> Unit = {},
        val getDirectionClicked: () -> Unit = {}
    ) : RebrandingModalSheetState()

    data class UrlModalSheet(
        val title: String,
        val url: String
    ) : RebrandingModalSheetState()
}
