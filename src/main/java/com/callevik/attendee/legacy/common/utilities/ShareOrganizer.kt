/*
 * A single invoke operator taking a ShareableOrganizer; instances are called like functions.
 */
package com.callevik.attendee.legacy.common.utilities

import com.callevik.android.shared.presentation.share.ShareableOrganizer

fun interface ShareOrganizer {
    operator fun invoke(organizer: ShareableOrganizer)
}
