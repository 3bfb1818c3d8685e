package com.callevik.android.features.truefeed.presentation

import androidx.compose.runtime.Composable
import com.callevik.android.features.truefeed.R
import com.callevik.android.ui.icons.SimpleIcon

/**
 * Composable content that shows the retry icon.
 */
internal val lambda1: @Composable () -> Unit = {
    SimpleIcon(icon = R.drawable.ic_new_retry)
}
