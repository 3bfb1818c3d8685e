/*
 * Models one row of event info whose icon painter and title text are composable lambdas, so both
 * are resolved only during composition. TitleWithDescription adds a second line of text.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

sealed class EventInfoEntry(
    val icon: @Composable () -> Painter,
    val title: @Composable () -> String,
) {
    class Title(icon: @Composable () -> Painter, title: @Composable () -> String) :
        EventInfoEntry(icon, title) {
        /**
         * Wraps the vector in rememberVectorPainter inside a lambda, because that call must run in
         * composition.
         */
        constructor(icon: ImageVector, title: @Composable () -> String) : this(
            icon = { rememberVectorPainter(image = icon) },
            title = title,
        )
    }

    /** An entry with a second line under its title. */
    class TitleWithDescription(
        icon: @Composable () -> Painter,
        title: @Composable () -> String,
        val description: @Composable () -> String,
    ) : EventInfoEntry(icon, title)
}
