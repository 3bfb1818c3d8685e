/*
 * Compose previews that render sample event info content inside EBTheme, which follows the system
 * dark mode setting. Two shared sample values feed them: a single row with a location icon and a
 * no-op click, and a description element that reuses that row as its header.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.models.EventInfoElement
import com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.models.EventInfoElements
import com.callevik.android.theme.EBTheme
import kotlinx.collections.immutable.persistentListOf

class NewHierarchyEventInfoPreviews {

    private val EVENT_INFO_ELEMENT = EventInfoElement.SingleRow(
        title = "Independance Club",
        icon = Icons.Filled.LocationOn,
        contentDescription = "Location", onClick = {},
    )

    /**
     * This must stay declared after EVENT_INFO_ELEMENT, because class properties initialize top to
     * bottom and the header would otherwise still be null here.
     */
    private val EVENT_INFO_WITH_DESCRIPTION = EventInfoElement.WithDescription(
        header = EVENT_INFO_ELEMENT,
        description = "Icing fruitcake gummi bears topping lollipop jelly. Gingerbread candy chocolate " +
            "cake pie carrot cake muffin pie sesame snaps powder. Biscuit oat cake gummi bears jelly " +
            "soufflé icing apple pie.",
    )

    @Preview(showBackground = true)
    @Composable
    fun PreviewRow() {
        EBTheme(isSystemInDarkTheme()) {
            Row(
                EVENT_INFO_ELEMENT,
            )
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun PreviewDescription() {
        EBTheme(isSystemInDarkTheme()) {
            // The trailing lambda draws the row from the element's own header, so the header and
            // the description show the same sample.
            Description(EVENT_INFO_WITH_DESCRIPTION) {
                Row(EVENT_INFO_WITH_DESCRIPTION.header)
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun PreviewLoading() {
        EBTheme(isSystemInDarkTheme()) {
            EventInfoElementRowPlaceholder()
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun PreviewComponent() {
        // The list holds four elements: three references to the same single row and, in third
        // place, the description element.
        EventInfoElements(persistentListOf(EVENT_INFO_ELEMENT, EVENT_INFO_ELEMENT, EVENT_INFO_WITH_DESCRIPTION, EVENT_INFO_ELEMENT))
        EBTheme(isSystemInDarkTheme()) {
            EventInfoElementRowPlaceholder()
        }
    }
}
