/*
 * Function object that accepts a Boolean value and performs no action.
 */
package com.callevik.android.features.eventdetail.ui.presentation

private object ScreenBooleanNoop : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
