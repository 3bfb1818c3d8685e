/*
 * Helpers that turn Route enums into a regex alternation or a lookup map, and convert actions and
 * maps for navigation.
 */
package com.callevik.deeplinks

import android.os.Bundle
import androidx.core.os.bundleOf
import com.callevik.shared.activities.DeepLinkAction
import java.util.Locale
import kotlin.enums.EnumEntries

/**
 * Entries with routes Home and Cart give home|cart, and using Locale.US keeps the lowercasing the
 * same on every device locale.
 */
fun <E> EnumEntries<E>.toRegexRoutes(): String where E : Enum<E>, E : Route = joinToString("|") {
    it.route.lowercase(Locale.US)
}

fun <E> EnumEntries<E>.associate(): Map<String, E> where E : Enum<E>, E : Route =
    associateBy { it.route.lowercase(Locale.US) }

/**
 * Throws NullPointerException when the group did not take part in the match.
 */
@Suppress("ImplicitNullableNothingType")
fun MatchResult.get(index: Int): String = groups[index]!!.value

fun DeepLinkAction.toNavigationAction() = when (this) {
    is DeepLinkAction.CustomNavigation ->
        DeeplinkAction.ContextBased(navigation)
    is DeepLinkAction.ScreenBuilderNavigation ->
        DeeplinkAction.Navigate(
            stack = screens.filterNotNull(),
            original = ""
        )
}

fun Map<String, String>.toBundle() = map { it.toPair() }.toTypedArray().let(::bundleOf)
