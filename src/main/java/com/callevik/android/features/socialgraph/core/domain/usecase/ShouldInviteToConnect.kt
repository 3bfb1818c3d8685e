/*
 * Answers, as a suspend call, whether the social-graph share alert flag is on: the use case passes
 * the IsSocialGraphShareAlertEnabled flag declared below to the injected GetFeatureFlagStatus and
 * compares the status it returns.
 */
package com.callevik.android.features.socialgraph.core.domain.usecase

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

class ShouldInviteToConnect(
    private val getFeatureFlagStatus: GetFeatureFlagStatus
) {
    /**
     * Only Status.Enabled yields true; every other status, Disabled included, yields false.
     */
    suspend operator fun invoke(): Boolean =
        getFeatureFlagStatus(IsSocialGraphShareAlertEnabled) == Status.Enabled
}

val IsSocialGraphShareAlertEnabled = FeatureFlag(
    key = "enable_social_graph_share_alert",
    name = "Enable SG Share Alert",
    description = "This controls if the sheet inviting user to connect with the one who shared the event is" +
        " displayed",
    default = Status.Disabled,
    feature = Feature.SocialGraph,
    date = LocalDate.of(2025, 5, 12),
)
