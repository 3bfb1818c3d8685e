/*
 * Two-value classification that splits orders into upcoming and past.
 */
package com.callevik.features.attendee.tickets.domain.models

enum class OrderType {
    UPCOMING,
    PAST
}
