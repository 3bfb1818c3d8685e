/*
 * Exposes a read-only set whose only element is the rebranding profile feature flag.
 */
package com.callevik.attendee.legacy.user.domain.list

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.attendee.legacy.user.domain.rebrandingProfileFeatureFlag

val featureFlags: Set<FeatureFlag> = setOf(rebrandingProfileFeatureFlag)
