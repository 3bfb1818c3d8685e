/*
 * Runs the user-interests screen as one onboarding phase. Both listener callbacks move to the next
 * phase, and a scroll-driven flag controls whether the onboarding progress indicator is shown. The
 * next-phase callback and the indicator height live in the companion object, so screenBuilder must
 * run before the fragment is shown, and every instance shares the values it stores. If the
 * callback was never stored, the error is reported and the feed opens instead.
 */
package com.callevik.android.features.userinterests.presentation.fragment

import android.os.Bundle
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.shared.presentation.onboarding.OnboardingPhase
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OnboardingUserInterestsFragment : UserInterestsFragment(), OnboardingPhase {

    override val entryPoint: UserInterestsEntryPoint = UserInterestsEntryPoint.ONBOARDING

    /**
     * Starts visible and changes only when onScroll passes its checks, so without the experiment
     * or a stored height the indicator stays shown.
     */
    private val _showProgressIndicator = MutableStateFlow(true)
    override val showProgressIndicator: StateFlow<Boolean> = _showProgressIndicator.asStateFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingInterestsExperimentLogger.trackScreenView()
    }

    /**
     * Closing and saving both lead to the same next step; this listener does not tell them apart.
     */
    override val userInterestsFragmentListener = object : UserInterestsFragmentListener {
        override fun close() {
            openNext()
        }

        override fun closeAfterInterestsSuccessfullySaved() {
            openNext()
        }
    }

    fun openNext() {
        // Reading the lateinit onNextPhase before any screenBuilder call throws; that case is
        // logged to develytics and the user is sent to the feed instead of the exception
        // propagating.
        try {
            onNextPhase()
        } catch (exception: UninitializedPropertyAccessException) {
            develytics.trackError(
                Error.Rendering(
                    name = "'onNextPhase' is not initialized",
                    feature = Feature.Onboarding,
                    info = "Onboarding interests doesn't know which is the next onboarding screen because " +
                            "'onNextPhase' is not initialized." +
                            " Is Navigation experiment enabled?: " +
                            onboardingNavigationExperiment(),
                    throwable = exception
                )
            )
            interestsExternalNavigation.openFeed()
        }
    }

    companion object {

        /**
         * Held statically: screenBuilder writes these before the fragment exists, and they are not
         * saved in any Bundle, so a new process sees them uninitialized.
         */
        private lateinit var onNextPhase: () -> Unit
        private lateinit var progressIndicatorHeight: StateFlow<Float>

        fun screenBuilder(
            onNextPhase: () -> Unit
        ): ScreenBuilder {
            this.onNextPhase = onNextPhase

            return ScreenBuilder(OnboardingUserInterestsFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.ONBOARDING)
        }

        /**
         * Stores the height, then delegates to the single-argument overload to store the callback;
         * calling that overload directly leaves any earlier stored height in place.
         */
        fun screenBuilder(
            progressIndicatorHeight: StateFlow<Float>,
            onNextPhase: () -> Unit
        ): ScreenBuilder {
            this.progressIndicatorHeight = progressIndicatorHeight

            return screenBuilder(onNextPhase = onNextPhase)
        }

        private fun hasProgressIndicatorHeight(): Boolean = ::progressIndicatorHeight.isInitialized
    }

    internal fun onScroll(scrollOffset: Int) {
        if (onboardingNavigationExperiment() && hasProgressIndicatorHeight()) {
            // Shown while the offset is at most the height: with a height of 48f, an offset of 30
            // shows it and 60 hides it.
            _showProgressIndicator.value = scrollOffset.toFloat() <= progressIndicatorHeight.value
        }
    }
}
