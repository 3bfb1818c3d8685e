/*
 * Supplies ViewModel creation extras. It uses the given producer's result when a producer is
 * passed, and otherwise the activity's default extras.
 */
package com.callevik.attendee.legacy.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
