/*
 * Defines the fixed set of events for the onboarding order experiment, each pairing an
 * ExperimentMetrics record with string metadata. Every metric shares the EXPERIENCE page group,
 * takes its area from the screen, and builds its action as an interaction label plus an
 * "(Android)" suffix. Page views are singletons with empty metadata, next and finish taps are
 * classes carrying whether the user answered, and the skip event takes its area from the Area
 * enum.
 */
package com.callevik.features.onboarding.domain.experiment

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

sealed class OnboardingOrderExperimentEvent(
    val metric: ExperimentMetrics,
    val metadata: Map<String, String>,
) {

    /**
     * The AREA_ and EXPERIENCE constants are internal, while the interaction labels are private,
     * so only areas and the page group are visible elsewhere in the module.
     */
    companion object {
        internal const val EXPERIENCE = "Consumer Onboarding"
        internal const val AREA_LOGIN = "Login"
        internal const val AREA_LOCATION = "Location"
        internal const val AREA_INTERESTS = "Interests"
        internal const val AREA_FOLLOW = "Follow"

        private const val INTERACTION_CLICK_NEXT = "Click - Next"
        private const val INTERACTION_CLICK_SKIP = "Click - Skip"
        private const val INTERACTION_VIEW_PAGE = "View - Page"
        private const val INTERACTION_CLICK_FINISH = "Click - Finish"
    }

    data object LoginViewPage : OnboardingOrderExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = EXPERIENCE,
            area = AREA_LOGIN,
            action = "$INTERACTION_VIEW_PAGE (Android)"
        ),
        metadata = emptyMap()
    )

    /**
     * When userAnswered is true, the metadata is {user_input=Yes}; when it is false, the map is
     * empty, so an unanswered step is told apart only by the missing key.
     */
    class LoginClickNext(userAnswered: Boolean) : OnboardingOrderExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = EXPERIENCE,
            area = AREA_LOGIN,
            action = "$INTERACTION_CLICK_NEXT (Android)"
        ),
        metadata = userAnswered.toMetadata()
    )

    data object LocationViewPage : OnboardingOrderExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = EXPERIENCE,
            area = AREA_LOCATION,
            action = "$INTERACTION_VIEW_PAGE (Android)"
        ),
        metadata = emptyMap()
    )

    class LocationClickNext(userAnswered: Boolean) : OnboardingOrderExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = EXPERIENCE,
            area = AREA_LOCATION,
            action = "$INTERACTION_CLICK_NEXT (Android)"
        ),
        metadata = userAnswered.toMetadata()
    )

    data object InterestsViewPage : OnboardingOrderExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = EXPERIENCE,
            area = AREA_INTERESTS,
            action = "$INTERACTION_VIEW_PAGE (Android)"
        ),
        metadata = emptyMap()
    )

    class InterestsClickNext(userAnswered: Boolean) : OnboardingOrderExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = EXPERIENCE,
            area = AREA_INTERESTS,
            action = "$INTERACTION_CLICK_NEXT (Android)"
        ),
        metadata = userAnswered.toMetadata()
    )

    /**
     * The follow screen ends the flow, so it reports a finish tap rather than next, and its action
     * reads "Click - Finish (Android)".
     */
    class FollowClickFinish(userAnswered: Boolean) : OnboardingOrderExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = EXPERIENCE,
            area = AREA_FOLLOW,
            action = "$INTERACTION_CLICK_FINISH (Android)"
        ),
        metadata = userAnswered.toMetadata()
    )

    data object FollowViewPage : OnboardingOrderExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = EXPERIENCE,
            area = AREA_FOLLOW,
            action = "$INTERACTION_VIEW_PAGE (Android)"
        ),
        metadata = emptyMap(),
    )

    /**
     * Area values match the AREA_ constants, so a skip on the location screen reports the same
     * area string as LocationViewPage.
     */
    class ClickSkip(area: Area) : OnboardingOrderExperimentEvent(
        metric = ExperimentMetrics(
            pageGroup = EXPERIENCE,
            area = area.value,
            action = "$INTERACTION_CLICK_SKIP (Android)"
        ),
        metadata = emptyMap()
    )

    /**
     * Area has no Login entry, so a skip cannot be reported for the login screen.
     */
    enum class Area(val value: String) {
        Location("Location"),
        Interests("Interests"),
        Follow("Follow")
    }
}

private fun Boolean.toMetadata(): Map<String, String> {
    return when (this) {
        true -> mapOf(METADATA_KEY_USER_INPUT to "Yes")
        else -> emptyMap()
    }
}

private const val METADATA_KEY_USER_INPUT = "user_input"
