/*
 * Turns a tickets deep link into a navigation action that opens the tickets screen, optionally on
 * its details route. The order id and the link's Bundle parameters are encoded into a path and
 * query string. That string becomes the builder's initial route only when it is non-empty. The
 * result wraps that single builder.
 */
package com.callevik.attendee.rebranding.tickets.ui.deeplink

import android.net.Uri
import android.os.Bundle
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsReactFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject

class OpenMyTickets @Inject constructor() {

    companion object {
        private const val ROUTE_ORDER_DETAILS = "TicketDetails"
        private const val ROUTE_QUERY_ORDER_ID = "order_id"
        private const val ROUTE_QUERY_SIG = "sig"
        private const val DEEPLINK_NEW_ORDER = "new_order"
    }

    /**
     * orderId selects the TicketDetails path with an order_id query. A sig parameter is kept only
     * when orderId is present. A new_order parameter is added as order_id whether or not orderId
     * was given.
     */
    operator fun invoke(orderId: String?, params: Bundle?): DeepLinkAction {
        val builder = MyTicketsReactFragment.screenBuilder()

        val routeBuilder = Uri.Builder()

        if (orderId != null) {
            routeBuilder.appendPath(ROUTE_ORDER_DETAILS)
            routeBuilder.appendQueryParameter(ROUTE_QUERY_ORDER_ID, orderId)

            // The `== true` comparison treats a null Bundle the same as a missing key.
            if (params?.containsKey(ROUTE_QUERY_SIG) == true) {
                routeBuilder.appendQueryParameter(ROUTE_QUERY_SIG, params.getString(ROUTE_QUERY_SIG))
            }
        }

        // When orderId is null, this produces a route with only a query string and no
        // TicketDetails segment.
        if (params?.containsKey(DEEPLINK_NEW_ORDER) == true) {
            // Pass the new order from the deep link as the order to show
            val orderId = params.getString(DEEPLINK_NEW_ORDER)
            routeBuilder.appendQueryParameter(ROUTE_QUERY_ORDER_ID, orderId)
        }

        val route = routeBuilder.build().toString()
        // With no order id and no new_order, nothing is appended, and the screen opens without an
        // initial route.
        if (route.isNotEmpty()) {
            builder.addInitialRoute(route)
        }

        // ScreenBuilderNavigation takes a list of screens; here the list holds one.
        return DeepLinkAction.ScreenBuilderNavigation(listOf(builder))
    }
}
