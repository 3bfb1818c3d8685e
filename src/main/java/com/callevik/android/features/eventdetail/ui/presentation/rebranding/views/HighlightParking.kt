/*
 * Pairs each parking state with a composable lambda that reads its label from string resources, so
 * callers must invoke text inside composition.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

internal enum class HighlightParking(val text: @Composable () -> String) {
    FREE({ stringResource(id = R.string.parking_free) }),
    PAID({ stringResource(id = R.string.parking_paid) }),
    NO({ stringResource(id = R.string.parking_no) }),
    /**
     * MISSING returns an empty string and looks up no resource.
     */
    MISSING({ "" })
}
