/*
 * Lists the three checkout routes an event can use.
 */
package com.callevik.android.features.eventdetail.domain.model

enum class CheckoutFlow {
    WIDGET,
    EXTERNAL,
    OTHER
}
