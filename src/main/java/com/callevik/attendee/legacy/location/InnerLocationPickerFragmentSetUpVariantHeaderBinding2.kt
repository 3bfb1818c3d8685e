/*
 * Composable that fills the variant header's toolbar container with collapsing toolbar content
 * driven by the app bar's collapsed state. The flow is collected as Compose state, so each new
 * value from isCollapsedState recomposes the content and switches between the collapsed and
 * expanded slots.
 */
package com.callevik.attendee.legacy.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.callevik.attendee.databinding.OnboardingLocationVariantHeaderBinding
import com.callevik.attendee.legacy.common.components.CollapsingToolbarContent
import com.callevik.attendee.legacy.onboarding.LocationCollapsedHeader
import com.callevik.attendee.legacy.onboarding.LocationExpandedHeader

/***
 * Collapsing toolbar content; the location headers are only shown during onboarding.
 */
@Composable
private fun InnerLocationPickerFragmentSetUpVariantHeaderBinding2(variantHeader: OnboardingLocationVariantHeaderBinding, appBarLayoutStateListener: InnerLocationPickerFragment.AppBarLayoutStateListener, fragment: InnerLocationPickerFragment) {
    CollapsingToolbarContent(
        collapsingToolbarContainer = variantHeader.toolbar,
        collapsedContent = {
            if (fragment.isOnboarding()) {
                LocationCollapsedHeader()
            }
        },
        expandedContent = {
            if (fragment.isOnboarding()) {
                LocationExpandedHeader()
            }
        },
        collapsedState = appBarLayoutStateListener.isCollapsedState.collectAsState().value
    )
}
