/*
 * Three urgency message kinds, plain constants with no fields or behaviour.
 */
package com.callevik.android.features.eventdetail.domain.model

enum class UrgencySignalMessage { FEW_TICKETS, GOING_FAST, SALES_END_SOON }
