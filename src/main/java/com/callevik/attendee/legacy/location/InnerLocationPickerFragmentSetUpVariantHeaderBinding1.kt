/*
 * Suspending collector that mirrors the app bar's collapsed state onto the picker's headers. Each
 * emitted value is applied on the UI thread. During onboarding it shows or hides the circular
 * view's background image; otherwise it tints the variant app bar. It then tints the search header
 * in both cases. Because collect returns only when the flow completes, it needs its own coroutine.
 */
package com.callevik.attendee.legacy.location

import android.view.View
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.LocationPickerFragmentBinding
import com.callevik.attendee.databinding.OnboardingLocationVariantHeaderBinding
import com.callevik.legacy.common.utilities.runOnUI

private suspend fun setUpVariantHeaderBinding1(
        appBarLayoutStateListener: InnerLocationPickerFragment.AppBarLayoutStateListener,
        fragment: InnerLocationPickerFragment,
        binding: LocationPickerFragmentBinding,
        variantHeader: OnboardingLocationVariantHeaderBinding
) {
    appBarLayoutStateListener.isCollapsedState.collect { isCollapsed ->
        runOnUI {
            if (fragment.isOnboarding()) {
                // Example: isCollapsed false gives VISIBLE; true gives GONE, so the image takes no
                // layout space.
                binding.customCircularView.binding.backgroundImage.visibility = (if (!isCollapsed) View.VISIBLE else View.GONE)
            } else {
                variantHeader.appBarLayout.setBackgroundColor(
                        ContextCompat.getColor(
                                fragment.requireContext(),
                                if (isCollapsed) R.color.ui_100 else R.color.transparent
                        )
                )
            }
            // Runs in both branches: ui_100 when collapsed, transparent when expanded.
            fragment.searchHeaderBinding.searchHeaderLayout.setBackgroundColor(
                    ContextCompat.getColor(
                            fragment.requireContext(),
                            if (isCollapsed) R.color.ui_100 else R.color.transparent
                    )
            )
        }
    }
}
