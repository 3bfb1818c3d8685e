package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import androidx.compose.runtime.Composable

/**
 * Composable text provider for degraded content; always empty.
 */
internal val DegradedPlaceholder: @Composable () -> String = { "" }
