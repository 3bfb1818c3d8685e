/*
 * Maps a deep-link Uri to the screen builder for one of the four navigation bar tabs. It strips
 * the leading slash from the path, resolves the rest through InternalRoute, and invokes the
 * matching builder. A link that carries any query parameters yields null, even when its route
 * matched.
 */
package com.callevik.attendee.legacy.activities.mapper

import android.net.Uri
import com.callevik.android.language.core.booleans.orTrue
import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryNavigationBuilder
import com.callevik.attendee.rebranding.foundation.deeplink.internal.InternalRoute
import com.callevik.attendee.rebranding.guides.ui.GuidesNavigationBuilder
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsNavigationBuilder
import com.callevik.shared.utilities.ScreenBuilder

fun Uri.toNavBarFragment(
    guidesNavigationBuilder: GuidesNavigationBuilder,
    discoveryNavigationBuilder: DiscoveryNavigationBuilder,
    userProfileNavigationBuilder: UserProfileNavigationBuilder,
    myTicketsNavigationBuilder: MyTicketsNavigationBuilder,
): ScreenBuilder? {
    val navBarFragmentWithoutQueryParams =
        when (InternalRoute.fromRoute(path?.removePrefix("/"))) {
            InternalRoute.HOME -> discoveryNavigationBuilder()
            InternalRoute.SAVED -> guidesNavigationBuilder()
            InternalRoute.TICKETS -> myTicketsNavigationBuilder()
            InternalRoute.PROFILE -> userProfileNavigationBuilder()
            else -> null
        }

    // Only an empty parameter set returns the matched builder; for example /saved gives the guides
    // builder, while /saved?x=1 gives null.
    if (queryParameterNames?.isEmpty().orTrue()) {
        return navBarFragmentWithoutQueryParams
    }

    return null
}
