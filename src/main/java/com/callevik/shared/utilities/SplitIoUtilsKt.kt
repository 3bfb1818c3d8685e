/*
 * Answers whether a feature flag is on from the values SplitIoUtils stored. A null name string
 * counts as enabled, while a null key counts as disabled. Under tests the answer comes from
 * TestUtils by serialized name, defaulting to false; otherwise it comes from
 * SplitIoFeatureFlagsDao.
 */
@file:JvmName("SplitIoUtilsKt")

package com.callevik.shared.utilities

import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.deserializeOr
import com.callevik.legacy.common.utilities.serializedName
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.shared.database.SplitIoFeatureFlagsDao

fun String?.isFeatureFlagEnabled(): Boolean {
    if (this == null) return true
    // A name that doesn't match any SplitIoFeatureKey gives null here and so reports disabled.
    val featureKey: SplitIoFeatureKey? = deserializeOr(default = null)
    return featureKey.featureFlagEnabled()
}

/**
 * Gives Java callers a separate static name from the extension function below.
 */
@JvmName("featureFlagEnabledFor")
fun featureFlagEnabled(featureKey: SplitIoFeatureKey?): Boolean = featureKey.featureFlagEnabled()

fun SplitIoFeatureKey?.featureFlagEnabled(): Boolean {
    return if (this == null) {
        false
    } else if (TestUtils.isUnitTest || TestUtils.isRunningTests) {
        // A key without a serialized name throws here.
        TestUtils.getFeatureFlag(serializedName!!) ?: false
    } else {
        SplitIoFeatureFlagsDao.get().enabled(this)
    }
}
