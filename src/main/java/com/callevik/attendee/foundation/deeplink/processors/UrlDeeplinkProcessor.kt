/*
 * Turns a deeplink path into a navigation DeeplinkAction by trying four anchored path shapes in
 * turn: a single route segment, a route plus numeric id, a user route plus id plus subroute, and a
 * user route plus id plus favorites and a subroute. Captured text is turned back into route enums
 * by the extension functions declared alongside the regexes. Each handler calls one injected
 * action use case and wraps its result with toNavigationAction. Query extras reach only the
 * single- and two-segment handlers, and a path that fits no shape is returned through toUnhandled.
 */
package com.callevik.attendee.foundation.deeplink.processors

import android.os.Bundle
import com.callevik.attendee.foundation.deeplink.action.OpenSignin
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenCheckoutWidget
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenEditorialCollection
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenEvent
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenFavourites
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenLogin
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenOrganizer
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenPushSettings
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenSearch
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenTickets
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenUserSection
import com.callevik.attendee.legacy.deeplink.usecase.actions.usecase.RefreshTickets
import com.callevik.deeplinks.Deeplink
import com.callevik.deeplinks.DeeplinkAction
import com.callevik.deeplinks.toBundle
import com.callevik.deeplinks.toNavigationAction
import com.callevik.deeplinks.processors.DeeplinkProcessor
import com.callevik.legacy.common.analytics.AnalyticsLabel
import javax.inject.Inject

/**
 * Every injected use case backs at least one route branch below and is called anew on each
 * transform call.
 */
internal class UrlDeeplinkProcessor @Inject constructor(
    private val openEvent: OpenEvent,
    private val openOrganizer: OpenOrganizer,
    private val openEditorialCollection: OpenEditorialCollection,
    private val openCheckoutWidget: OpenCheckoutWidget,
    private val openLogin: OpenLogin,
    private val refreshTickets: RefreshTickets,
    private val openSearch: OpenSearch,
    private val openPushSettings: OpenPushSettings,
    private val openUserSection: OpenUserSection,
    private val openTickets: OpenTickets,
    private val openFavourites: OpenFavourites,
    private val openSignin: OpenSignin
) : DeeplinkProcessor {

    /**
     * All four regexes run before the when, but only the first non-null match in this order is
     * used, so the order of the branches decides which shape wins.
     */
    override fun transform(deeplink: Deeplink): DeeplinkAction {
        val match = SINGLE_ROUTE_REGEX.matchEntire(deeplink.path)
        val twoSegmentMatch = TWO_PART_ROUTE_REGEX.matchEntire(deeplink.path)
        val threeSegmentMatch = THREE_PART_ROUTE_REGEX.matchEntire(deeplink.path)
        val fourSegmentMatch = FOUR_PART_ROUTE_REGEX.matchEntire(deeplink.path)

        return when {
            match != null -> {
                // The single group is the route text, and toSingleRoute throws
                // NullPointerException if that text is not a key. Extras become a Bundle here
                // because openSearch takes one.
                val (route) = match.destructured
                handleSingleSegmentRoutes(route.toSingleRoute(), deeplink.extras.toBundle())
            }
            twoSegmentMatch != null -> {
                // Extras stay a map here and are converted to a Bundle only in the checkout, event
                // and tickets branches.
                val (route, id) = twoSegmentMatch.destructured
                handleTwoSegmentRoutes(route.toTwoPartRoute(), id, deeplink.extras)
            }
            threeSegmentMatch != null -> {
                // For example, "/user/42/x" yields route "user" and id "42", provided "x" is a
                // ThreeSegmentSubRoutes string.
                val (route, id, subroute) = threeSegmentMatch.destructured
                handleThreeSegmentRoutes(route.toUserRoute(), id, subroute.toThreePartSubroute())
            }
            fourSegmentMatch != null -> {
                // The third group is the text after the literal favorites segment; favorites
                // itself is not captured.
                val (route, id, subroute) = fourSegmentMatch.destructured
                handleFourSegmentRoutes(route.toUserRoute(), id, subroute.toFourPartSubroute())
            }
            else -> {
                deeplink.toUnhandled()
            }
        }
    }

    /**
     * Because this when is an expression over an enum, it must cover every SingleSegmentRoutes
     * entry, so adding an entry will not compile until it has a branch here.
     */
    private fun handleSingleSegmentRoutes(route: SingleSegmentRoutes, params: Bundle): DeeplinkAction {
        return when (route) {
            SingleSegmentRoutes.LOGIN -> {
                openLogin().toNavigationAction()
            }

            SingleSegmentRoutes.SEARCH -> {
                openSearch(params).toNavigationAction()
            }

            SingleSegmentRoutes.PUSH_SETTINGS -> {
                openPushSettings().toNavigationAction()
            }

            // Both spellings open the user section without an id, unlike the two-segment user
            // routes.
            SingleSegmentRoutes.USER_LONG,
            SingleSegmentRoutes.USER_SHORT -> {
                openUserSection().toNavigationAction()
            }

            SingleSegmentRoutes.VERIFIED -> {
                // refreshTickets is called first for its side effect, and the result is then the
                // same login action that LOGIN returns.
                refreshTickets()
                openLogin().toNavigationAction()
            }

            SingleSegmentRoutes.SIGN_IN -> {
                openSignin().toNavigationAction()
            }
        }
    }

    /**
     * In this function, every call that takes isOpenViaPushNotifications gets false, and every
     * call that takes a label gets DEEPLINK_NATIVE.value as a string.
     */
    private fun handleTwoSegmentRoutes(
        route: TwoSegmentRoutes,
        id: String,
        queryParams: Map<String, String>
    ): DeeplinkAction = when (route) {
        TwoSegmentRoutes.COLLECTIONS_SHORT,
        TwoSegmentRoutes.COLLECTIONS_LONG -> {
            openEditorialCollection(id, isOpenViaPushNotifications = false).toNavigationAction()
        }

        TwoSegmentRoutes.CHECKOUT -> {
            // id is always all digits, because the regex captures only \d+.
            openCheckoutWidget(id, queryParams.toBundle()).toNavigationAction()
        }

        TwoSegmentRoutes.EVENT_SHORT,
        TwoSegmentRoutes.EVENT_LONG -> {
            openEvent(
                eventId = id,
                params = queryParams.toBundle(),
                label = AnalyticsLabel.DEEPLINK_NATIVE.value,
                isOpenViaPushNotifications = false
            ).toNavigationAction()
        }

        TwoSegmentRoutes.ORGANIZER_SHORT,
        TwoSegmentRoutes.ORGANIZER_LONG -> {
            openOrganizer(
                organizerId = id,
                label = AnalyticsLabel.DEEPLINK_NATIVE.value,
                isOpenViaPushNotifications = false
            ).toNavigationAction()
        }

        // ORDER and TICKETS both open tickets with the same id and extras.
        TwoSegmentRoutes.ORDER,
        TwoSegmentRoutes.TICKETS -> {
            openTickets(id, queryParams.toBundle()).toNavigationAction()
        }

        TwoSegmentRoutes.USER_LONG,
        TwoSegmentRoutes.USER_SHORT -> {
            openUserSection(id).toNavigationAction()
        }
    }

    /**
     * Here the label is the AnalyticsLabel itself, not its value, and the section to open comes
     * from the subroute's route string.
     */
    private fun handleThreeSegmentRoutes(
        route: UserSegmentRoutes,
        id: String,
        subroute: ThreeSegmentSubRoutes
    ): DeeplinkAction = openUserSection(
        userId = id,
        openSection = subroute.route,
        label = AnalyticsLabel.DEEPLINK_NATIVE
    ).toNavigationAction()

    /**
     * Only the subroute's route string is forwarded, as the name of the selected favourites tab.
     */
    private fun handleFourSegmentRoutes(
        route: UserSegmentRoutes,
        id: String,
        subroute: FourSegmentSubRoutes
    ): DeeplinkAction = openFavourites(
        selectedTabName = subroute.route,
        analyticsLabel = AnalyticsLabel.DEEPLINK_NATIVE
    ).toNavigationAction()
}
