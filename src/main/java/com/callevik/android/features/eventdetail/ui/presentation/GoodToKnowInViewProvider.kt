/*
 * Returns the wrapped State's value on every call, so callers always see the latest flag.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.State

private class GoodToKnowInViewProvider(private val goodToKnowInView: State<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean = goodToKnowInView.value
}
