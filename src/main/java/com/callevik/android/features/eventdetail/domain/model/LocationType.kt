/*
 * Where an event takes place; GoodToKnow falls back to NO_LOCATION without highlights.
 */
package com.callevik.android.features.eventdetail.domain.model

enum class LocationType { ONLINE, IN_PERSON, TO_BE_ANNOUNCED, NO_LOCATION }
