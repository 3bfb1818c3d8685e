/*
 * Holds an event's sales status together with an optional message text, code and type.
 */
package com.callevik.android.features.eventdetails.domain.models

class EventSalesStatus(
    val defaultMessage: String?,
    val salesStatus: SalesStatus,
    val message: String?,
    val messageCode: MessageCode?,
    val messageType: MessageType?
)
