/*
 * Defines the rebranding user profile flag, keyed by its string id, with Status.Disabled as its
 * status argument and Feature.Profile as its feature area; the module and both checks refer to
 * this value.
 */
package com.callevik.attendee.legacy.user.domain

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

val rebrandingProfileFeatureFlag: FeatureFlag =
    FeatureFlag(
        "rebranding_user_profile",
        "Rebranding User Profile",
        "Rebranding User Profile replacing Current Profile",
        Status.Disabled,
        Feature.Profile,
        LocalDate.of(2024, 5, 13),
    )
