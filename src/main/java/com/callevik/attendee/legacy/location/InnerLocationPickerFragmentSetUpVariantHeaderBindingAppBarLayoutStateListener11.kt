/*
 * Function object carrying a scroll offset; applied to the onboarding location fragment, it passes
 * that offset unchanged to onScroll.
 */
package com.callevik.attendee.legacy.location

import com.callevik.attendee.legacy.onboarding.OnboardingLocationFragment

private class InnerLocationPickerFragmentSetUpVariantHeaderBindingAppBarLayoutStateListener11(val offset: Int) : Function1<OnboardingLocationFragment, Unit> {
    override fun invoke(onboardingFragment: OnboardingLocationFragment) {
        onboardingFragment.onScroll(this.offset)
    }
}
