/*
 * Shows the title as a single left-aligned heading line and cuts any overflow with an ellipsis.
 * The AnimatedVisibilityScope receiver is not used in the body; it only limits where the function
 * can be called.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import unnamed.EBHeadingXSmallText

@Composable
internal fun AnimatedVisibilityScope.NavBarStructureTitle(title: String) {
    EBHeadingXSmallText(
        text = title,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
