/*
 * Declares an empty composable extension on BoxWithConstraintsScope, so callers must be inside
 * BoxWithConstraints.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

@Composable
fun BoxWithConstraintsScope.HeroCarouselPlaceholder() {
}
