/*
 * Defers lookup of the activity's default ViewModel factory until invoked, reading it afresh on
 * each call.
 */
package com.callevik.attendee.legacy.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
