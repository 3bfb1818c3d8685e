/*
 * Defines a closed set of experiment metric events, each a singleton carrying fixed page group,
 * area and action labels passed up to ExperimentMetrics.
 */
package com.callevik.android.features.socialgraph.core.domain.experiment

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

/**
 * Sealed, so when-expressions over these metrics can be exhaustive; constructor values are
 * forwarded unchanged to the base class.
 */
sealed class SocialGraphExperimentMetrics(pageGroup: String, area: String, action: String) :
    ExperimentMetrics(pageGroup = pageGroup, area = area, action = action) {
    data object ContactsPermissionSuccess :
        SocialGraphExperimentMetrics(
            pageGroup = "Listing",
            area = "All",
            action = "Success - Contact Permission Request"
        )

    data object FollowAccepted :
        SocialGraphExperimentMetrics(
            pageGroup = "Listing",
            area = "All",
            action = "Success - Accept Follow"
        )

    data object FollowRequestSent :
        SocialGraphExperimentMetrics(
            pageGroup = "Listing",
            area = "All",
            action = "Success - Follow Friend"
        )
}
