/*
 * String callback that ignores its argument and opens the captured next screen on the fragment's
 * activity.
 */
package com.callevik.attendee.legacy.location

import com.callevik.shared.utilities.ScreenBuilder

private class InnerLocationPickerFragmentNextLegacyOnboardingScreen2(val nextScreen: ScreenBuilder, val fragment: InnerLocationPickerFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        with(fragment) {
            nextScreen.open(activity)
        }
    }
}
