/*
 * A ticket's seat is either unassigned or a named seat string.
 */
package com.obvilio.tickets.list.models

sealed class Seat {
    data object Unassigned : Seat()
    class Assigned(val seat: String) : Seat()
}
