/*
 * The compact or panel form, which is passed to the follow/unfollow listener.
 */
package com.callevik.android.ui.organizer.model

enum class OrganizerUIFormat {
    Compact,
    Panel
}
