/*
 * Shows the loading EventInfo preview inside a Material Surface that spans the full width and
 * takes only the height its content needs.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun EventInfoLoadingSurfacePreview() = Surface(
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    content = { EventInfoLoadingPreview() },
)
