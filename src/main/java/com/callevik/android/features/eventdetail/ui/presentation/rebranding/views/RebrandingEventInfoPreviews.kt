/*
 * Renders RebrandingEventInfo in three states for the Compose preview pane: a single title-only
 * entry, a single entry with a description, and loading. Each preview wraps the component in
 * MarmaladeTheme, which is driven by isSystemInDarkTheme, so the light and dark variants produced
 * by PreviewLightDark each get the matching palette.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.callevik.android.marmalade.MarmaladeTheme

class RebrandingEventInfoPreviews {

    private val EVENT_INFO_ELEMENT = EventInfoEntry.Title(
        icon = Icons.Filled.LocationOn,
        title = { "Independance Club" }
    )

    /**
     * Takes its icon and title from EVENT_INFO_ELEMENT, so the two content previews differ only by
     * the description. This works because properties initialize in declaration order; placing this
     * above EVENT_INFO_ELEMENT would read it while still null and throw.
     */
    private val EVENT_INFO_WITH_DESCRIPTION = EventInfoEntry.TitleWithDescription(
        icon = EVENT_INFO_ELEMENT.icon,
        title = EVENT_INFO_ELEMENT.title,
        description = {
            "Icing fruitcake gummi bears topping lollipop jelly. Gingerbread candy chocolate " +
                "cake pie carrot cake muffin pie sesame snaps powder. Biscuit oat cake gummi " +
                "bears jelly soufflé icing apple pie."
        }
    )

    @PreviewLightDark
    @Composable
    fun PreviewRow() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            // A one-element list shows how a title-only entry lays out with nothing around it.
            RebrandingEventInfo(
                state = EventInfoState.Content(
                    items = listOf(
                        EVENT_INFO_ELEMENT
                    )
                )
            )
        }
    }

    @PreviewLightDark
    @Composable
    fun PreviewDescription() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            RebrandingEventInfo(
                state = EventInfoState.Content(
                    items = listOf(
                        EVENT_INFO_WITH_DESCRIPTION
                    )
                )
            )
        }
    }

    @PreviewLightDark
    @Composable
    fun PreviewLoading() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            RebrandingEventInfo(
                state = EventInfoState.Loading
            )
        }
    }
}
