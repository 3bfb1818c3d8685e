/*
 * Adapts the location picker for onboarding, adding skip handling, an experiment log event on
 * creation and a flow that controls progress-indicator visibility. Navigation depends on a
 * navigation experiment. When the experiment is on and a next-phase callback was set, skipping
 * calls that callback; otherwise it falls back to the legacy onboarding sequence. Screens are
 * built through the companion's screenBuilder overloads, which write static state before returning
 * a ScreenBuilder that carries the search parameters as an extra.
 */
package com.callevik.attendee.legacy.onboarding

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.callevik.android.shared.presentation.onboarding.OnboardingPhase
import com.callevik.attendee.R
import com.callevik.attendee.legacy.activities.InnerMainActivity.MainActivity
import com.callevik.attendee.legacy.location.InnerLocationPickerFragment.LocationPickerFragment
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentEvent
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.utilities.ScreenBuilder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class OnboardingLocationFragment : LocationPickerFragment(), OnboardingPhase {
    /**
     * Starts true, so the indicator shows until a scroll hides it; it is exposed read-only through
     * the OnboardingPhase property.
     */
    private val _showProgressIndicator: MutableStateFlow<Boolean> = MutableStateFlow(true)
    override val showProgressIndicator: StateFlow<Boolean> = _showProgressIndicator.asStateFlow()

    /**
     * Both checks are needed because onNextPhase is lateinit and would throw if read before the
     * experiment overload assigned it.
     */
    fun openNext() {
        if (onboardingNavigationExperiment() && hasNextPhase()) {
            onNextPhase()
        } else {
            nextLegacyOnboardingScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onboardingOrderExperimentLogger(OnboardingOrderExperimentEvent.LocationViewPage)
    }

    /**
     * Under the experiment this fragment inflates no skip/cross menu, so the skip item handled
     * below is added here only on the non-experiment path.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!onboardingNavigationExperiment()) {
            inflater.inflate(R.menu.skip_cross_menu, menu)
        }
    }

    /**
     * Skip logs the analytics event and the experiment click event before navigating, then returns
     * true to consume the item; other items go to the picker's own handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_cross_skip) {
            analytics.trackSkipped(analyticsCategory)
            onboardingOrderExperimentLogger(
                OnboardingOrderExperimentEvent.ClickSkip(
                    OnboardingOrderExperimentEvent.Area.Location,
                ),
            )

            openNext()

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    internal fun onScroll(verticalOffset: Int) {
        if (onboardingNavigationExperiment() && hasProgressIndicatorHeight()) {
            // The offset is negated before comparing, so the indicator stays visible while that
            // distance is at most the height. With height 48f, an offset of -30 gives 30 <= 48 and
            // stays visible, while -60 hides it.
            _showProgressIndicator.value = (-verticalOffset).toFloat() <= progressIndicatorHeight.value
        }
    }

    /**
     * These are static, so the most recent screenBuilder call sets them for every instance;
     * if the experiment overload was never called, openNext under the experiment takes the
     * non-experiment path and onScroll leaves the indicator as it is.
     */
    companion object {
        private lateinit var progressIndicatorHeight: StateFlow<Float>
        private lateinit var onNextPhase: () -> Unit

        private fun hasProgressIndicatorHeight(): Boolean = ::progressIndicatorHeight.isInitialized

        private fun hasNextPhase(): Boolean = ::onNextPhase.isInitialized

        /**
         * Non-experiment entry point: it sets the shared hideToolbarBack flag. It stores
         * nextScreen as MainActivity's next screens only when nullIfNullOrEmpty yields a value;
         * otherwise any earlier value stays.
         */
        fun screenBuilder(
            searchParameters: SearchParameters,
            hideBackButton: Boolean,
            nextScreen: List<ScreenBuilder>,
        ): ScreenBuilder {
            LocationPickerFragment.hideToolbarBack = hideBackButton

            nextScreen.nullIfNullOrEmpty()?.run {
                MainActivity.nextBranchIoScreen = this
            }

            return screenBuilder(searchParameters)
        }

        /**
         * Experiment entry point: it always hides the toolbar back button and stores the callback
         * and height flow that openNext and onScroll check for.
         */
        fun screenBuilder(
            searchParameters: SearchParameters,
            progressIndicatorHeight: StateFlow<Float>,
            onNextPhase: () -> Unit,
        ): ScreenBuilder {
            LocationPickerFragment.hideToolbarBack = true
            this.onNextPhase = onNextPhase
            this.progressIndicatorHeight = progressIndicatorHeight

            return screenBuilder(searchParameters)
        }

        /**
         * Shared tail of both overloads: it sets the fragment class, the onboarding analytics
         * category, the search parameters under the "mSearchParameters" key, and fade transitions
         * for entry and return.
         */
        private fun screenBuilder(searchParameters: SearchParameters): ScreenBuilder =
            ScreenBuilder(OnboardingLocationFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.ONBOARDING)
                .putExtra("mSearchParameters", searchParameters)
                .setEntryTransition(R.transition.fade)
                .setReturnTransition(R.transition.fade)
    }
}
