/*
 * Shows LocationPillNoLocation in EBTheme for light and dark Compose previews. Both annotated
 * previews call one shared composable that changes only the theme's nightMode flag.
 */
package com.callevik.android.ui.locationPill

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class LocationPillNoLocationPreview {

    @Preview(showBackground = true, uiMode = AppCompatDelegate.MODE_NIGHT_NO)
    @Composable
    fun PreviewLocationPillNoLocationLight() = PreviewLocationPillNoLocation(nightMode = false)

    @Preview(showBackground = true, uiMode = AppCompatDelegate.MODE_NIGHT_YES)
    @Composable
    fun PreviewLocationPillNoLocationDark() = PreviewLocationPillNoLocation(nightMode = true)

    @Composable
    fun PreviewLocationPillNoLocation(nightMode: Boolean) {

        EBTheme(nightMode = nightMode) {
            // The trailing lambda does nothing, so tapping the pill in a preview has no effect.
            LocationPillNoLocation {

            }
        }
    }
}
