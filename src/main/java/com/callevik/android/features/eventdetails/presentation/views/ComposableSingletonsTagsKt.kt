/*
 * Renders the Tags composable for the IDE preview pane, once in its loading state and once with a
 * list of content tags, each wrapped in EbPreviewTheme. Both previews pass the same Spacing.normal
 * padding, so the two states are laid out in the same space and can be compared side by side.
 * @Preview together with @PreviewLightDark produces a named preview along with light and dark
 * variants for every function.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.callevik.android.theme.dimension.Spacing

@Composable
@Preview(name = "Loading")
@PreviewLightDark
private fun PreviewTagsLoading() = EbPreviewTheme {
    // The padding is applied through the modifier parameter, so Tags itself must pass the modifier
    // on to its layout for the inset to appear.
    Tags(
        state = TagsState.Loading,
        modifier = Modifier.padding(Spacing.normal),
    )
}

@Composable
@Preview(name = "Content")
@PreviewLightDark
private fun PreviewTagsContent() = EbPreviewTheme {
    // Eight entries with labels from three characters ("80s") up to two words ("Live
    // performance"); every onClick is a no-op, so taps do nothing in the preview.
    Tags(
        state = TagsState.Content(
            tags = listOf(
                TagUI(
                    label = "Music",
                    onClick = {},
                ),
                TagUI(
                    label = "Indie",
                    onClick = {},
                ),
                TagUI(
                    label = "Rock",
                    onClick = {},
                ),
                TagUI(
                    label = "Pop",
                    onClick = {},
                ),
                TagUI(
                    label = "80s",
                    onClick = {},
                ),
                TagUI(
                    label = "Party",
                    onClick = {},
                ),
                TagUI(
                    label = "Barcelona",
                    onClick = {},
                ),
                TagUI(
                    label = "Live performance",
                    onClick = {},
                ),
            ),
        ),
        modifier = Modifier.padding(Spacing.normal),
    )
}
