/*
 * Gathers the search feature's flag definitions into one set: the ads placement flag and the
 * third-party ads redirect flag.
 */
package com.callevik.android.features.search.domain.featureflags.list

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.features.search.domain.featureflags.adsPlacementSearchFeatureFlag
import com.callevik.android.features.search.domain.featureflags.ThirdPartyAdsRedirectFeatureFlag

/**
 * A Set, so adding the same flag object twice still leaves one entry.
 */
val featureFlags: Set<FeatureFlag> = setOf(
        adsPlacementSearchFeatureFlag,
        ThirdPartyAdsRedirectFeatureFlag,
)
