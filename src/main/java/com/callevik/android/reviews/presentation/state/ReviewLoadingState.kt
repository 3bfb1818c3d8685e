/*
 * Shows a large spinner that fills the available width and height, as the review flow's
 * full-screen loading state.
 */
package com.callevik.android.reviews.presentation.state

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.ui.loading.LoadingState
import com.callevik.android.ui.loading.SpinnerSize

@Composable
internal fun ReviewLoadingState() {
    LoadingState(modifier = Modifier.fillMaxWidth().fillMaxHeight(), spinnerSize = SpinnerSize.LARGE)
}
