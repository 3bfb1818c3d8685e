/*
 * Holds two Compose previews that render OrganizerToolbarMigration inside EBTheme, one with
 * nightMode off and one with it on, so the toolbar can be checked in both themes.
 */
package com.callevik.android.ui.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class OrganizerNavBarPreview {

    @Preview
    @Composable
    private fun ShowNavBar() {
        EBTheme(nightMode = false) { OrganizerToolbarMigration() }
    }

    @Preview
    @Composable
    private fun ShowNavBarNightMode() {
        EBTheme(nightMode = true) { OrganizerToolbarMigration() }
    }
}
