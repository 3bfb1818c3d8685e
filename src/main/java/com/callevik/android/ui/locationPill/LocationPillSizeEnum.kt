package com.callevik.android.ui.locationPill

/**
 * Private, so only code in this file can use these sizes.
 */
private enum class LocationPillSizeEnum {
    SMALL,
    MEDIUM
}
