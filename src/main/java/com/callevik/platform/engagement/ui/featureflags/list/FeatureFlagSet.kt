/*
 * Exposes a read-only set holding only EventTrackingSearchFeatureFlag; a set with the same name
 * also exists in the data package.
 */
package com.callevik.platform.engagement.ui.featureflags.list

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.platform.engagement.ui.featureflags.EventTrackingSearchFeatureFlag

val featureFlags: Set<FeatureFlag> = setOf(EventTrackingSearchFeatureFlag)
