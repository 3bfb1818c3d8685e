/*
 * Producer that returns the fragment it was built with.
 */
package com.callevik.attendee.legacy.location

import androidx.fragment.app.Fragment

class InnerLocationPickerFragmentSpecialViewModels1(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
