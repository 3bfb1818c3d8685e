/*
 * Lists the three category tags an UrgencySignals value can carry.
 */
package com.callevik.android.features.eventdetails.domain.models

enum class UrgencySignalCategory {
    POPULAR,
    NEW,
    EARLY_BIRD,
}
