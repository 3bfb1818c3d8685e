/*
 * Renders sample event-info content inside EBTheme from fixed data: a single row, a row with a
 * long description, and a loading column. The description sample reuses the single-row sample as
 * its header, and each composable follows the system dark-mode setting.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.presentation.newhierarchy.models.EventInfoElement
import com.callevik.android.features.eventdetail.presentation.newhierarchy.models.EventInfoElements
import com.callevik.android.theme.EBTheme
import kotlinx.collections.immutable.persistentListOf

class NewHierarchyEventInfoPreviews {

    private val EVENT_INFO_ELEMENT = EventInfoElement.SingleRow(
        title = "Independance Club",
        icon = Icons.Filled.LocationOn,
        contentDescription = "Location",
        onClick = {}
    )

    /**
     * Property initializers run in declaration order, so EVENT_INFO_ELEMENT must stay declared
     * above this one to be set when used as the header.
     */
    private val EVENT_INFO_WITH_DESCRIPTION = EventInfoElement.WithDescription(
        header = EVENT_INFO_ELEMENT,
        description = "Icing fruitcake gummi bears topping lollipop jelly. " +
                "Gingerbread candy chocolate cake pie carrot cake muffin pie sesame snaps powder. " +
                "Biscuit oat cake gummi bears jelly soufflé icing apple pie."
    )

    @Composable
    fun PreviewRow() {
        EBTheme(isSystemInDarkTheme()) {
            Row(
                row = EVENT_INFO_ELEMENT,
            )
        }
    }

    @Composable
    fun PreviewDescription() {
        EBTheme(isSystemInDarkTheme()) {
            Description(
                description = EVENT_INFO_WITH_DESCRIPTION,
            ) {
                Row(
                    row = EVENT_INFO_WITH_DESCRIPTION.header,
                )
            }
        }
    }

    @Composable
    fun PreviewLoading() {
        EBTheme(isSystemInDarkTheme()) {
            LoadingColumn()
        }
    }

    @Composable
    fun PreviewComponent() {
        // Mixes three identical single rows with one description entry.
        val elements = EventInfoElements(
            persistentListOf(
                EVENT_INFO_ELEMENT,
                EVENT_INFO_ELEMENT,
                EVENT_INFO_WITH_DESCRIPTION,
                EVENT_INFO_ELEMENT,
            )
        )
        EBTheme(isSystemInDarkTheme()) {
        }
    }
}
