package com.callevik.android.features.search.domain.model

import com.callevik.android.language.core.errors.FeatureFailure

/**
 * Base class for all feature errors.
 */
sealed class Failure(message: String) : FeatureFailure(message) {
    /**
     * Single concrete failure type for search errors.
     */
    class SearchFailure(message: String) : Failure(message)
}
