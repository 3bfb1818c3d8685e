package com.callevik.features.ads.domain_models

/** The screen promoted events are asked for; screenName is the id the ads server knows it by. */
enum class InterfaceScreen(val screenName: String) {
    SEARCH("search"),
    RELATED_EVENTS("related_events"),
    ORDER_CONFIRMATION("order_confirmation_page"),
}
