/*
 * A two-state enum, OPEN or COLLAPSE, with no fields or behavior.
 */
package com.callevik.attendee.utilities

enum class CollapseStatus {
    OPEN,
    COLLAPSE
}
