/*
 * Pairs each kind of event location with a label and an outlined icon. Both are composable
 * lambdas, so the string resource is looked up only when a composable calls them.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Announcement
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.PersonPinCircle
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

/**
 * Callers must invoke text and icon from composable code, because stringResource reads composition
 * locals.
 */
internal enum class HighlightLocation(val text: @Composable () -> String, val icon: @Composable () -> ImageVector) {
    ONLINE({ stringResource(R.string.location_type_online) }, { Icons.Outlined.Language }),
    IN_PERSON({ stringResource(R.string.location_type_person) }, { Icons.Outlined.PersonPinCircle }),
    TO_BE_ANNOUNCED({ stringResource(R.string.to_be_announced) }, { Icons.Outlined.Announcement }),
    /**
     * Unlike the other entries, this label comes from no string resource.
     */
    NO_LOCATION({ "" }, { Icons.Outlined.Close }),
}
