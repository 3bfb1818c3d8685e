/*
 * Remembers follows started while signed out and logs the follow-creator login metric when one of
 * them completes; registerFollow must run before followCompleted for the same organizer id.
 */
package com.callevik.android.features.eventdetail.domain.experiments

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.auth.Authentication

class FollowLoginsTracker(
    private val authentication: Authentication,
    private val experimentLogger: ExperimentLogger
) {
    private val followsThatRequireLogin = mutableSetOf<String>()

    fun registerFollow(organizerId: String) {
        if (authentication.notLogged) followsThatRequireLogin.add(organizerId)
    }

    fun followCompleted(organizerId: String) {
        // remove returns true only for a pending id, so each pending follow logs the metric once.
        if (followsThatRequireLogin.remove(organizerId)) {
            experimentLogger(OrganizerAboveTheFoldExperimentsEvents.FollowCreatorLogin.metric)
        }
    }
}
