package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.MetricsViewModel

/**
 * No-op handler for TTITTD metrics callbacks
 */
internal val NoOpTtittdMetricsHandler: (MetricsViewModel.TTITTDMetricsData?) -> Unit =
    { _: MetricsViewModel.TTITTDMetricsData? -> }
