/*
 * Lists the two message kinds an UrgencySignals value can carry.
 */
package com.callevik.android.features.eventdetails.domain.models

enum class UrgencySignalMessage {
    FEW_TICKETS,
    SALES_END_SOON,
}
