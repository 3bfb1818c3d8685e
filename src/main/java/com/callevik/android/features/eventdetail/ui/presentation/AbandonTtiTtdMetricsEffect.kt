/*
 * Runs as the cleanup of a Compose DisposableEffect, reading the three Boolean states passed in at
 * the moment the effect leaves composition.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.MetricsViewModel

internal class AbandonTtiTtdMetricsEffect(
    private val metricsViewModel: MetricsViewModel?,
    private val ttdStarted: MutableState<Boolean>,
    private val ttdStopped: MutableState<Boolean>,
    private val ttiStopped: MutableState<Boolean>
) : DisposableEffectResult {
    // Abandons the metrics when TTD started but TTD or TTI was never stopped.
    override fun dispose() {
        metricsViewModel?.let { viewModel ->
            if (ttdStarted.value && (!ttdStopped.value || !ttiStopped.value)) {
                viewModel.abandonTTITTDMetrics()
            }
        }
    }
}
