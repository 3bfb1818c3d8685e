/*
 * Declares the actions the order confirmation screen hands to its host: adding to the calendar,
 * sharing, opening order details or discovery, and going back.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.navigation

import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.platform.models.SchedulableEvent

interface OrderConfirmationExternalNavigation {
    fun addToCalendar(event: SchedulableEvent)
    fun share(event: ShareableEvent)
    fun goToOrderDetails(order: String)
    fun goToDiscover()
    fun goBack()
}
