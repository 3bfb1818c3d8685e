/*
 * Callback that asks the event details fragment to go up.
 */
package com.callevik.attendee.legacy.event

private class GoUpAction(private val fragment: InnerEventDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.goUp()
    }
}
