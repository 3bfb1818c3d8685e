/*
 * Renders one Android Studio preview for each of the four SignalState variants, pairing each with
 * a title string resource so the variants can be compared side by side.
 */
package com.callevik.android.ui.signal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.app.ui.R

@Preview
@Composable
fun SignalPopularTitlePreview() {
    // Passes the empty Modifier, so no size, padding or placement is added from outside.
    Signal(
        modifier = Modifier,
        state = SignalState.Important(
            title = R.string.urgency_signal_popular_title,
        ),
    )
}

@Preview
@Composable
fun SignalSalesEndSoonTitlePreview() {
    Signal(
        modifier = Modifier,
        state = SignalState.Critical(
            title = R.string.urgency_signal_sales_end_soon_title,
        ),
    )
}

@Preview
@Composable
fun SignalEarlyBirdTitlePreview() {
    Signal(
        modifier = Modifier,
        state = SignalState.Standard(
            title = R.string.urgency_signal_early_bird_title,
        ),
    )
}

@Preview
@Composable
fun SignalNewTitlePreview() {
    Signal(
        modifier = Modifier,
        state = SignalState.Personal(
            title = R.string.urgency_signal_new_title,
        ),
    )
}
