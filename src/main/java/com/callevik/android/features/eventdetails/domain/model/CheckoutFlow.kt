/*
 * Lists the three checkout flow kinds: widget, external or other.
 */
package com.callevik.android.features.eventdetails.domain.model

enum class CheckoutFlow {
    WIDGET,
    EXTERNAL,
    OTHER
}
