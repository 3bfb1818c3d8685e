/*
 * Function object that takes a Boolean and deliberately does nothing.
 */
package com.callevik.android.features.eventdetail.ui.presentation

private object ContentBooleanNoop : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {}
}
