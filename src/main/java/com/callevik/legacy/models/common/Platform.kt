/*
 * Three-way choice: attendee, organizer or shared.
 */
package com.callevik.legacy.models.common

enum class Platform {
    ATTENDEE,
    ORGANIZER,
    SHARED
}
