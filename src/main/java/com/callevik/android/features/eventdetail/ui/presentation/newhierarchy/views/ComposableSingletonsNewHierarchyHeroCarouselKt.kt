/*
 * Keeps one shared composable lambda on BoxWithConstraintsScope that draws nothing, usable as an
 * empty slot.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsNewHierarchyHeroCarouselKt {
    @JvmField
    val lambda_1: @Composable BoxWithConstraintsScope.() -> Unit = { }
}
