/*
 * Turns a deep-link Uri into the builder for a nav bar screen by resolving its path to an
 * InternalRoute and calling the matching navigation builder. Unknown routes, and links that carry
 * query parameters, give null.
 */
package com.callevik.attendee.foundation.deeplink.mapper

import android.net.Uri
import com.callevik.android.language.core.booleans.orTrue
import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryNavigationBuilder
import com.callevik.attendee.rebranding.foundation.deeplink.internal.InternalRoute
import com.callevik.attendee.rebranding.guides.ui.GuidesNavigationBuilder
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsNavigationBuilder
import com.callevik.shared.utilities.ScreenBuilder

internal fun Uri.toNavBarFragment(
    guidesNavigationBuilder: GuidesNavigationBuilder,
    discoveryNavigationBuilder: DiscoveryNavigationBuilder,
    userProfileNavigationBuilder: UserProfileNavigationBuilder,
    myTicketsNavigationBuilder: MyTicketsNavigationBuilder
): ScreenBuilder? {
    // The leading slash is removed, so a path such as "/x" is looked up as "x". A null path is
    // passed on as null.
    val screen = when (InternalRoute.fromRoute(path?.removePrefix("/"))) {
        // The matching builder is called here, before the query check below, so it runs even when
        // its result is then dropped.
        InternalRoute.SAVED -> guidesNavigationBuilder()
        InternalRoute.HOME -> discoveryNavigationBuilder()
        InternalRoute.PROFILE -> userProfileNavigationBuilder()
        InternalRoute.TICKETS -> myTicketsNavigationBuilder()
        else -> null
    }
    // Only links without query parameters map to a nav bar screen
    return if (queryParameterNames?.isEmpty().orTrue()) screen else null
}
