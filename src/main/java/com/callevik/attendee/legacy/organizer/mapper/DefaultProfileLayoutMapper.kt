/*
 * Converts a default organizer toolbar binding into a DefaultProfileView holding its five views.
 */
package com.callevik.attendee.legacy.organizer.mapper

import com.callevik.attendee.databinding.OrganizerToolbarDefaultLayoutBinding
import com.callevik.attendee.legacy.organizer.OrganizerProfileView

fun OrganizerToolbarDefaultLayoutBinding.toOrganizerLayoutView(): OrganizerProfileView {
    // The binding's views are nullable, so each is asserted non-null; if this layout lacks any of
    // them, a NullPointerException is thrown instead of a partial view being built.
    return follow!!.let { follow ->
        profileImage!!.let { profileImage ->
            name!!.let { name ->
                organizerLabel!!.let { organizerLabel ->
                    backgroundImage!!.let { backgroundImage ->
                        OrganizerProfileView.DefaultProfileView(
                            follow = follow,
                            profileImage = profileImage,
                            name = name,
                            organizerLabel = organizerLabel,
                            backgroundImage = backgroundImage
                        )
                    }
                }
            }
        }
    }
}
