/*
 * Helpers that key flags and statuses by flag key and turn a boolean into a Status.
 */
package com.callevik.android.configuration.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus
import com.callevik.android.configuration.featureflag.model.Status

/**
 * On duplicate keys, associateBy keeps the last element.
 */
fun Collection<FeatureFlag>.toFlagsMap() = associateBy { it.key }

fun Collection<FeatureFlagStatus>.toStatusMap() = associateBy { it.flag.key }

fun Boolean.toFeatureFlagStatus() = if (this) Status.Enabled else Status.Disabled
