/*
 * Draws one performer as a horizontal row: an image column with a role signal on the left, the
 * name and an optional tagline in the middle, and a trailing arrow icon on the right. The row
 * merges its children's semantics into a single accessibility node. The image column and the arrow
 * are cleared, so only the text is announced. The name wraps to at most two lines and the tagline
 * to at most three, each ending in an ellipsis when cut.
 */
package com.callevik.android.features.artist.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeBodySmallBold

@Composable
fun LineupItemHeadliner(
    item: PerformerUi,
    modifier: Modifier = Modifier,
) {
    // The empty semantics block with mergeDescendants = true groups the name and tagline into one
    // focusable node, so screen readers read the whole row at once rather than piece by piece.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = MarmaladeSpacing.small)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clearing semantics here keeps the image and role signal out of the merged row
        // description, so the spoken label comes only from the text column.
        Column(
            modifier = Modifier.clearAndSetSemantics {},
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LineupRemoteImage(
                images = item.images,
                name = item.name,
                role = item.role,
            )
            LineupSignal(role = item.role)
        }
        Spacer(modifier = Modifier.width(MarmaladeSpacing.small))
        // Weight 1f gives this column all the width left after the image column, spacer and arrow,
        // so a long name ellipsizes instead of pushing the arrow off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MarmaladeBodySmallBold(
                text = item.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // A blank or whitespace-only tagline skips both the spacer and the text, so no empty
            // gap appears under the name.
            if (item.tagLine.isNotBlank()) {
                Spacer(modifier = Modifier.height(MarmaladeSpacing.xXXSmall))
                MarmaladeBodySmall(
                    text = item.tagLine,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
        }
        // A null content description and cleared semantics make the arrow purely decorative for
        // accessibility.
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.clearAndSetSemantics { },
            tint = MarmaladeTheme.semanticColors.core.foreground.base,
        )
    }
}
