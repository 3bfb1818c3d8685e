/*
 * Compose previews in the "tag" group render TagView twice, once as Loading and once as Content
 * with the tag "Music". Each preview sits inside EBTheme, which gets the system dark-theme flag.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class TagPreview {

    @Preview(group = "tag")
    @Composable
    private fun ShowTagLoading() {
        EBTheme(isSystemInDarkTheme()) {
            TagView(
                TagState.Loading
            )
        }
    }

    @Preview(group = "tag")
    @Composable
    private fun ShowTagContent() {
        EBTheme(isSystemInDarkTheme()) {
            TagView(
                TagState.Content(TagUI("Music"))
            )
        }
    }
}
