/*
 * Holds the fixed trace and development-action definitions that the social graph feature reports
 * for three network flows: loading a connectable user, accepting a follow request and sending one.
 * Each flow has a Trace marked as network work, plus a success and a failure DevelopmentAction.
 */
package com.callevik.android.features.socialgraph.core.domain.performance

import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

internal class SocialGraphTraces {

    companion object {

        /**
         * Times the fetch of one connectable user, and pairs with LoadConnectableUserSuccess and
         * LoadConnectableUserFailure below.
         */
        val LoadConnectableUser = Trace(
            feature = Feature.SocialGraph,
            label = "time_to_fetch_user",
            traceType = TraceType.Network,
        )
        /**
         * Times accepting an incoming follow request; AcceptRequestSuccess or AcceptRequestFailure
         * records the outcome.
         */
        val AcceptFollow = Trace(
            feature = Feature.SocialGraph,
            label = "time_to_accept_follow_request",
            traceType = TraceType.Network,
        )

        val RequestFollow = Trace(
            feature = Feature.SocialGraph,
            label = "time_to_request_follow_request",
            traceType = TraceType.Network,
        )

        /**
         * A DevelopmentAction takes its feature as a String, so these pass
         * Feature.SocialGraph.name, while the traces pass the enum value itself.
         */
        val LoadConnectableUserSuccess = DevelopmentAction(
            feature = Feature.SocialGraph.name,
            label = "fetch_user_success",
        )
        val LoadConnectableUserFailure = DevelopmentAction(
            feature = Feature.SocialGraph.name,
            label = "fetch_user_failure",
        )

        val AcceptRequestSuccess = DevelopmentAction(
            feature = Feature.SocialGraph.name,
            label = "accept_follow_request_success",
        )
        /**
         * Failure labels for both follow flows end in _error, while the user-load failure label
         * ends in _failure.
         */
        val AcceptRequestFailure = DevelopmentAction(
            feature = Feature.SocialGraph.name,
            label = "accept_follow_request_error",
        )

        val RequestFollowSuccess = DevelopmentAction(
            feature = Feature.SocialGraph.name,
            label = "request_follow_request_success",
        )

        val RequestFollowFailure = DevelopmentAction(
            feature = Feature.SocialGraph.name,
            label = "request_follow_request_error",
        )
    }
}
