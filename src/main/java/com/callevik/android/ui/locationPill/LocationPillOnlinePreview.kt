/*
 * Shows LocationPillOnline in EBTheme for light and dark Compose previews. Both previews call one
 * shared composable that changes only nightMode.
 */
package com.callevik.android.ui.locationPill

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class LocationPillOnlinePreview {

    @Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Composable
    fun PreviewLocationPillOnlineLight() = PreviewLocationPillOnline(nightMode = false)

    @Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
    @Composable
    fun PreviewLocationPillOnlineDark() = PreviewLocationPillOnline(nightMode = true)

    @Composable
    fun PreviewLocationPillOnline(nightMode: Boolean) {
        EBTheme(nightMode = nightMode) {
            // An empty click handler is passed, so tapping the pill in a preview has no effect.
            LocationPillOnline{

            }
        }
    }
}
