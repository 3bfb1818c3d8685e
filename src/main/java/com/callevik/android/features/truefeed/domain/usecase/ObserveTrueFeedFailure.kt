/*
 * Closed failure hierarchy built on FeatureFailure with a message. Default is its one subclass, so
 * a when over it needs only that branch.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.language.core.errors.FeatureFailure

sealed class ObserveTrueFeedFailure(
    message: String,
) : FeatureFailure(message) {
    class Default(message: String) : ObserveTrueFeedFailure(message)
}
