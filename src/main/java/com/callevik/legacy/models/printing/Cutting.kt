/*
 * Lists the three cutting choices; OrdersFilter defaults to NONE.
 */
package com.callevik.legacy.models.printing

enum class Cutting {
    NONE, TICKET, ORDER
}
