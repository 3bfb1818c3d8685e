/*
 * Sealed failure types for retrieval, tag saving and tag unsaving, each passing its message to the
 * shared FeatureFailure base.
 */
package com.callevik.android.features.userinterests.domain.model

import com.callevik.android.language.core.errors.FeatureFailure

sealed class Failure(message: String) : FeatureFailure(message) {
    class RetrievalFailure(message: String) : Failure(message)
    class SaveTagFailure(message: String) : Failure(message)
    class UnsaveTagFailure(message: String) : Failure(message)
}
