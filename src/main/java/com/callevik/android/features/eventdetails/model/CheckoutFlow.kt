/*
 * Enumerates the three checkout flow kinds a ticketing entry can name.
 */
package com.callevik.android.features.eventdetails.model

enum class CheckoutFlow {
    WIDGET, EXTERNAL, OTHER
}
