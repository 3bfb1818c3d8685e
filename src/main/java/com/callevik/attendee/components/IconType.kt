/*
 * Maps each icon choice to the drawable resource that CustomCircularView.setImageResource loads.
 */
package com.callevik.attendee.components

import com.callevik.attendee.R

enum class IconType(val value: Int) {
    SEARCH(R.drawable.ic_search_icon),
    TICKET(R.drawable.ic_ticket_24dp),
    LIKE(R.drawable.ic_heart_24dp)
}
