package com.callevik.platform.engagement.ui.model

/**
 * Sub-interfaces of the order confirmation page: the related events page and an interstitial.
 */
enum class EngagementOrderConfirmationPageSubInterface(override val subInterface: String) : EngagementSubInterface {
    /**
     * The related events page reports itself as "make_more_plans" rather than its enum name.
     */
    RELATED_EVENTS("make_more_plans"),

    INTERSTITIAL("interstitial")
}
