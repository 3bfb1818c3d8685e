/*
 * Shows the inherited location picker as an onboarding step. It adds a skip/cross menu item that
 * logs an analytics event and moves on through openOnBoarding instead of picking a location. The
 * companion's screenBuilder stores the back-button and next-screen settings before it returns a
 * builder for this fragment.
 */
package com.callevik.attendee.onboarding

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.callevik.attendee.R
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.attendee.location.InnerLocationPickerFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent

class OnboardingLocationFragment : InnerLocationPickerFragment.LocationPickerFragment(), OnboardingPhase {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.skip_cross_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the cross/skip item is handled here. Returning true marks it as consumed, and every
        // other item id goes to the base picker.
        return if (item.itemId == R.id.menu_item_cross_skip) {
            logGAEvent(GAAction.LOCATION_PICKER_SKIPPED)
            openOnBoarding()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun screenBuilder(
            searchParameters: SearchParameters,
            hideBackButton: Boolean = false,
            nextScreen: List<ScreenBuilder> = emptyList()
        ): ScreenBuilder {
            // These setters run when screenBuilder is called, not when the returned builder later
            // opens the screen.
            InnerLocationPickerFragment.LocationPickerFragment.setHideToolbarBack(hideBackButton)
            // The let block is skipped when nullIfNullOrEmpty yields null, so no next screen is
            // stored in that case.
            nextScreen.nullIfNullOrEmpty()?.let {
                InnerMainActivity.MainActivity.setNextBranchIoScreen(it)
            }
            // The fragment enters and returns with the same fade transition, and the search
            // parameters travel as the "mSearchParameters" extra.
            return ScreenBuilder(OnboardingLocationFragment::class.java)
                .setGaCategory(GACategory.ONBOARDING)
                .putExtra("mSearchParameters", searchParameters)
                .setEntryTransition(R.transition.fade)
                .setReturnTransition(R.transition.fade)
        }
    }
}
