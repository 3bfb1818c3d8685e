/*
 * Pairs a highlight icon with its text, both given as composable lambdas that resolve during
 * composition.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

class Highlight(
    val icon: @Composable () -> Painter,
    val text: @Composable () -> String
)
