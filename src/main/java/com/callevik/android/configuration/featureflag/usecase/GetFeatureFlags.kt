/*
 * Declares the use case, called like a function, that returns the set of feature flags.
 */
package com.callevik.android.configuration.featureflag.usecase

import com.callevik.android.configuration.featureflag.model.FeatureFlag

interface GetFeatureFlags {
    operator fun invoke(): Set<@JvmSuppressWildcards FeatureFlag>
}
