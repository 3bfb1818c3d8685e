/*
 * Sealed tag failures, split into retrieval and submission cases, each forwarding its message to
 * FeatureFailure.
 */
package com.callevik.android.reviews.domain.model

import com.callevik.android.language.core.errors.FeatureFailure

sealed class TagsFailure(message: String) : FeatureFailure(message = message) {
    class RetrieveTagsFailure(message: String) : TagsFailure(message = message)
    class SubmitTagsFailure(message: String) : TagsFailure(message = message)
}
