/*
 * Builds the path regexes and lookup maps from the two React Native route enums, and adds helpers
 * that read the id extra and map captured route text back to enum entries.
 */
@file:JvmName("ReactDeeplinkProcessorKt")

package com.callevik.attendee.foundation.deeplink.processors

import com.callevik.deeplinks.Deeplink
import com.callevik.deeplinks.associate
import com.callevik.deeplinks.toRegexRoutes

internal val ANONYMOUS_REGEX = Regex("^/(${ReactNativeAnonymousRoutes.entries.toRegexRoutes()})/?$")
internal val ID_REQUIRED_REGEX = Regex("^/(${ReactNativeIdRoutes.entries.toRegexRoutes()})/?$")

private val ANONYMOUS_ROUTE_DESERIALIZER = ReactNativeAnonymousRoutes.entries.associate()
private val ID_REQUIRED_ROUTE_DESERIALIZER = ReactNativeIdRoutes.entries.associate()

/**
 * Throws a NullPointerException when the id extra is missing, so callers test hasId first.
 */
internal val Deeplink.id: String get() = extras["id"]!!
internal val Deeplink.hasId: Boolean get() = extras["id"] != null

internal fun String.toAnonymousRoutes(): ReactNativeAnonymousRoutes = ANONYMOUS_ROUTE_DESERIALIZER[this]!!
internal fun String.toIdRequiredRoutes(): ReactNativeIdRoutes = ID_REQUIRED_ROUTE_DESERIALIZER[this]!!
