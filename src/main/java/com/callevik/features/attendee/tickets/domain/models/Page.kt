/*
 * Paging positions for order lists, plus a mapping from a response to its page.
 */
package com.callevik.features.attendee.tickets.domain.models

sealed class Page {
    data object NoPage : Page()
    data object FirstPage : Page()
    data object LastPage : Page()
    class HasNext(val params: Map<String, String>) : Page()
}

fun OrdersResponse.toPage(): Page = when (this) {
    is OrdersResponse.Local -> Page.NoPage
    is OrdersResponse.Network ->
        when {
            // An empty next-page map from the network gives LastPage, and local responses always
            // give NoPage.
            nextPage.isEmpty() -> Page.LastPage
            else -> Page.HasNext(nextPage)
        }
}
