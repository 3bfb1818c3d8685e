/*
 * Sealed failure type for this feed feature; its single subtype reports dislike-events errors.
 */
package com.callevik.android.features.truefeed.domain.model

import com.callevik.android.language.core.errors.FeatureFailure

sealed class Failure(message: String) : FeatureFailure(message) {
    class DislikeEventsFailure(message: String) : Failure(message)
}
