/*
 * Callback that accepts a SecondaryScreenContent value, ignores it and performs no action.
 */
package com.callevik.android.features.eventdetail.ui.presentation

private object SecondaryScreenContentCallback : (SecondaryScreenContent) -> Unit {
    override fun invoke(content: SecondaryScreenContent) {}
}
