/*
 * Parking options, with MISSING kept as a value distinct from NO.
 */
package com.callevik.android.features.eventdetail.domain.model

enum class Parking { FREE, PAID, NO, MISSING }
