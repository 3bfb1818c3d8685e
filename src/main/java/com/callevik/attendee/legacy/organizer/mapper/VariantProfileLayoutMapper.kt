/*
 * Converts a variant organizer toolbar binding into a VariantProfileView by passing its eleven
 * views across unchanged. Unlike the default mapper, it carries follower and event counts, their
 * labels, an inline alert, a stats divider and a close button, but no organizerLabel.
 */
package com.callevik.attendee.legacy.organizer.mapper

import com.callevik.attendee.databinding.OrganizerToolbarVariantLayoutBinding
import com.callevik.attendee.legacy.organizer.OrganizerProfileView

fun OrganizerToolbarVariantLayoutBinding.toOrganizerLayoutView(): OrganizerProfileView {
    // The views are asserted in nesting order, so the first missing one throws a
    // NullPointerException and no view is built. The nesting adds nothing beyond these checks, so
    // a new view needs another !! level and a matching constructor argument.
    return follow!!.let { follow ->
        profileImage!!.let { profileImage ->
            name!!.let { name ->
                organizerFollowerCount!!.let { organizerFollowerCount ->
                    backgroundImage!!.let { backgroundImage ->
                        organizerEventCount!!.let { organizerEventCount ->
                            organizerEventLabel!!.let { organizerEventLabel ->
                                organizerFollowerLabel!!.let { organizerFollowerLabel ->
                                    inlineAlert!!.let { inlineAlert ->
                                        organizerStatsDivider!!.let { organizerStatsDivider ->
                                            closeFollowDescriptionButton!!.let { closeFollowDescriptionButton ->
                                                OrganizerProfileView.VariantProfileView(
                                                    follow = follow,
                                                    profileImage = profileImage,
                                                    name = name,
                                                    organizerFollowerCount = organizerFollowerCount,
                                                    backgroundImage = backgroundImage,
                                                    organizerEventCount = organizerEventCount,
                                                    organizerEventLabel = organizerEventLabel,
                                                    organizerFollowerLabel = organizerFollowerLabel,
                                                    inlineAlert = inlineAlert,
                                                    organizerStatsDivider = organizerStatsDivider,
                                                    closeFollowDescriptionButton = closeFollowDescriptionButton,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
