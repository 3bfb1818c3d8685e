/*
 * Preview composables that render Tags in its loading state and with four sample tags, each inside
 * EBTheme under the ThemePreviews annotation.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

import com.callevik.android.theme.EBTheme

import kotlinx.collections.immutable.persistentListOf

class TagsPreview {
    @ThemePreviews
    @Composable
    private fun ShowTagsLoading() {
        // The theme takes its dark flag from isSystemInDarkTheme, so the variant shown follows
        // each preview's configured system setting.
        EBTheme(isSystemInDarkTheme()) {
            Tags(
                state = TagsState.Loading,
            )
        }
    }

    @ThemePreviews
    @Composable
    private fun ShowTagsContent() {
        EBTheme(isSystemInDarkTheme()) {
            Tags(
                state = TagsState.Content(
                    tagList = persistentListOf(
                        TagUI("Powerful Data Analysis") {},
                        TagUI("Fujifilm Camera Bundle") {},
                        TagUI("Fujifilm Xt30") {},
                        TagUI("Guides") {},
                    )
                ),
            )
        }
    }
}
