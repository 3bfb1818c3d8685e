/*
 * Singleton click handler that does nothing when invoked and returns Unit.
 */
package com.callevik.android.reviews.presentation.state

internal object NoOpClick : () -> Unit {
    override fun invoke() = Unit
}
