/*
 * File-private constants with the same strings as the RecommendationOptions query parameters.
 */
@file:JvmName("RecommendationsParametersDtoKt")

package com.callevik.android.features.truefeed.data.datasource.dto.recommendations

private const val ONLINE_ONLY_PARAMETER_STRING = "online_only"

private const val IN_PERSON_ONLY_PARAMETER_STRING = "in_person_only"
