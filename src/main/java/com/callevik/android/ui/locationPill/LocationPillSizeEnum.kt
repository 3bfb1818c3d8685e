package com.callevik.android.ui.locationPill

/**
 * The two sizes a location pill is drawn in.
 */
enum class LocationPillSizeEnum {
    SMALL,
    MEDIUM
}
