/*
 * Function object that calls goUp on the held InnerEventDetailsFragment each time it is invoked.
 */
package com.callevik.attendee.event

class GoUpAction(
    private val fragment: InnerEventDetailsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.goUp()
    }
}
