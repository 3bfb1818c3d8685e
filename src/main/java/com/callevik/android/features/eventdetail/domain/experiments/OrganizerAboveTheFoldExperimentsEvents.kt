/*
 * Defines the fixed set of experiment metrics for the organizer-above-the-fold test. Each object
 * builds one ExperimentMetrics when it is constructed and exposes it through metric, which
 * FollowLoginsTracker passes to the experiment logger.
 */
package com.callevik.android.features.eventdetail.domain.experiments

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

sealed class OrganizerAboveTheFoldExperimentsEvents(val metric: ExperimentMetrics) {
    /**
     * This constructor lets each object give only area and action; pageGroup falls back to
     * Listings unless the object overrides it.
     */
    private constructor(
        pageGroup: String = "Listings",
        area: String,
        action: String
    ) : this(ExperimentMetrics(pageGroup = pageGroup, area = area, action = action))

    data object ClickOrganizerPanel : OrganizerAboveTheFoldExperimentsEvents(
        area = "Organizer Panel",
        action = "Click - Organizer Panel"
    )

    data object ClickCompactOrganizer : OrganizerAboveTheFoldExperimentsEvents(
        area = "Above The Fold Creator Panel",
        action = "Click - Organizer Panel"
    )

    data object FollowOrganizer : OrganizerAboveTheFoldExperimentsEvents(
        area = "All",
        action = "Success - Follow Organizer"
    )

    data object UnfollowOrganizer : OrganizerAboveTheFoldExperimentsEvents(
        area = "All",
        action = "Success - Unfollow Organizer"
    )

    /**
     * This is the only event that overrides pageGroup.
     */
    data object FollowCreatorLogin : OrganizerAboveTheFoldExperimentsEvents(
        pageGroup = "Follow Creator",
        area = "All",
        action = "Success - Login"
    )

    companion object
}
