/*
 * No-op function object: applying it to a picker fragment does nothing.
 */
package com.callevik.attendee.legacy.location

private object InnerLocationPickerFragmentIsOnboarding1 : Function1<InnerLocationPickerFragment, Unit> {
    override fun invoke(fragment: InnerLocationPickerFragment) {}
}
