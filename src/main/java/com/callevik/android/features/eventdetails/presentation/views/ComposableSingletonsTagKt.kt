/*
 * Renders the Tag composable in its loading and content states for the IDE preview pane, each
 * inside EbPreviewTheme; @Preview plus @PreviewLightDark gives each function a named preview and
 * light and dark variants.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

@Composable
@Preview(name = "Loading")
@PreviewLightDark
private fun PreviewTagLoading() = EbPreviewTheme {
    Tag(state = TagState.Loading)
}

@Composable
@Preview(name = "Content")
@PreviewLightDark
private fun PreviewTagContent() = EbPreviewTheme {
    // The onClick lambda does nothing, so tapping the tag in an interactive preview has no effect.
    Tag(
        state = TagState.Content(
            tag = TagUI(
                label = "Live performance",
                onClick = {},
            ),
        ),
    )
}
