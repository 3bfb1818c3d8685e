/*
 * Holds a private composable that draws SimpleNavBar with its title read from the
 * nav_bar_about_title string resource.
 */
package com.callevik.android.features.abouthisevent.ui.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.abouthisevent.ui.R

class SimpleNavBarPreview {

    @Composable
    private fun ShowNavBar() {
        SimpleNavBar(title = stringResource(id = R.string.nav_bar_about_title))
    }
}
