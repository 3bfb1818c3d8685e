/*
 * Wraps the bound fields of the organizer toolbar layout binding in an OrganizerProfileView, so
 * callers receive one object holding these references.
 */
package com.callevik.attendee.legacy.organizer.mapper

import com.callevik.attendee.databinding.OrganizerToolbarLayoutBinding
import com.callevik.attendee.legacy.organizer.OrganizerProfileView

fun OrganizerToolbarLayoutBinding.toOrganizerLayoutView(): OrganizerProfileView {
    // The arguments are positional, so their order must follow the OrganizerProfileView
    // constructor's parameter order.
    return OrganizerProfileView(
        follow,
        profileImage,
        name,
        organizerFollowerCount,
        backgroundImage,
        organizerEventCount,
        organizerEventLabel,
        organizerFollowerLabel,
        inlineAlert,
        organizerStatsDivider,
        closeFollowDescriptionButton,
    )
}
