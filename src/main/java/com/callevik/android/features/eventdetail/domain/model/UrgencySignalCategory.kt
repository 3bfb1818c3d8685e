/*
 * Two urgency signal categories, POPULAR and NEW, with no behaviour.
 */
package com.callevik.android.features.eventdetail.domain.model

enum class UrgencySignalCategory { POPULAR, NEW }
