/*
 * Renders SimpleNavBar in the IDE preview at 320 by 640 dp, with a title from string resources and
 * the default no-op back action.
 */
package com.callevik.android.features.eventdetails.presentation.views

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetails.R

class SimpleNavBarPreview {
    /**
     * The second annotation repeats this one in night mode, so both light and dark renderings
     * appear.
     */
    @Preview(widthDp = 320, heightDp = 640, showBackground = true)
    @Preview(widthDp = 320, heightDp = 640, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
    @Composable
    private fun ShowNavBar() {
        SimpleNavBar(
            title = stringResource(id = R.string.nav_bar_about_title)
        )
    }
}
