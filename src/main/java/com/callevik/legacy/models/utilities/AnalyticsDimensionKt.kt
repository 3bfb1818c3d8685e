/*
 * Builds one-off AnalyticsDimension objects from a ParamId slot and a string value.
 */
@file:JvmName("AnalyticsDimensionKt")

package com.callevik.legacy.models.utilities

import com.callevik.android.analytics.analytics.ParamId

fun customDimension(type: ParamId, value: String) = object : AnalyticsDimension {
    override val analyticsDimensionType: ParamId? = type

    override val analyticsDimension: String? = value

    // Matches any AnalyticsDimension implementation that has the same type and value, not only
    // objects made by this factory.
    override fun equals(other: Any?): Boolean {
        return other is AnalyticsDimension
                && other.analyticsDimensionType == analyticsDimensionType
                && other.analyticsDimension == analyticsDimension
    }
}
