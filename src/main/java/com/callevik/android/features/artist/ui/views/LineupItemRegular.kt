/*
 * Renders one tappable-looking lineup row for a performer: an avatar from LineupRemoteImage, the
 * name in bold, and a trailing arrow. The row merges its descendants' semantics so accessibility
 * services treat it as one node. The avatar and the arrow clear their own semantics, so only the
 * name text is announced for the row.
 */
package com.callevik.android.features.artist.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.callevik.android.marmalade.typography.MarmaladeBodySmallBold

@Suppress("ComplexCondition")
@Composable
fun LineupItemRegular(item: PerformerUi, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = MarmaladeSpacing.small)
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The avatar's semantics are cleared because it already passes the name as its image
        // description, which would otherwise be read a second time next to the name text.
        LineupRemoteImage(modifier = Modifier.clearAndSetSemantics { }, images = item.images, name = item.name, role = item.role)
        Spacer(Modifier.width(MarmaladeSpacing.small))
        // weight(1f) gives the name all width left after the avatar, spacer and arrow, so a long
        // name wraps to two lines and then ellipsizes instead of pushing the arrow out of the row.
        MarmaladeBodySmallBold(
            text = item.name,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // Decorative only: no content description and cleared semantics, so the merged row exposes
        // nothing for the arrow.
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.clearAndSetSemantics {  },
            tint = MarmaladeTheme.semanticColors.core.foreground.base
        )
    }
}
