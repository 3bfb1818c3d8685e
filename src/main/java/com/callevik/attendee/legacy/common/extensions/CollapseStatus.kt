package com.callevik.attendee.legacy.common.extensions

/**
 * Represent the status of a collapse action
 */
enum class CollapseStatus {
    /**
     * OPEN and COLLAPSE are the only two states.
     */
    OPEN,
    COLLAPSE
}
