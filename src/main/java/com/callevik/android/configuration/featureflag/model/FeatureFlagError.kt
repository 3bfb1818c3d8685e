/*
 * Closed set of flag errors with one case, NotFound, which holds a key.
 */
package com.callevik.android.configuration.featureflag.model

sealed class FeatureFlagError {
    class NotFound(private val key: String) : FeatureFlagError()
}
