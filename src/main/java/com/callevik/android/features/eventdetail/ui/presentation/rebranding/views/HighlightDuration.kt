/*
 * Renders an event duration as composable text, or as an empty string when the duration is
 * unknown.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.R

import kotlin.time.Duration

sealed class HighlightDuration {
    abstract val text: @Composable () -> String

    class Known(private val duration: Duration) : HighlightDuration() {

        /**
         * Each access builds a new lambda. It splits the duration into days, hours and minutes,
         * keeps only the positive parts and joins them with ", ", dropping seconds. For example, 1
         * day and 30 minutes gives the days string and the minutes string joined by a comma.
         * Durations under a minute, including zero or negative ones, give an empty string.
         */
        override val text: @Composable () -> String
            get() = {
                duration.toComponents { days, hours, minutes, _, _ ->
                    buildList {
                        if (days > 0) {
                            add(stringResource(R.string.duration_days, days))
                        }
                        if (hours > 0) {
                            add(stringResource(R.string.duration_hours, hours))
                        }
                        if (minutes > 0) {
                            add(stringResource(R.string.duration_minutes, minutes))
                        }
                    }.joinToString(", ")
                }
            }
    }

    data object Unknown : HighlightDuration() {
        override val text: @Composable () -> String = { "" }
    }
}
