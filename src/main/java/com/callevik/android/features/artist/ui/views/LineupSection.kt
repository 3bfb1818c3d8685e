package com.callevik.android.features.artist.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.artist.ui.R

/**
 * Content for a RowScope slot. The arrow's contentDescription is null, so screen readers announce
 * only the text and the icon adds nothing.
 */
internal val viewAllButton: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.artist_view_all))
    Icon(
        imageVector = Icons.Default.KeyboardArrowRight,
        contentDescription = null,
    )
}
