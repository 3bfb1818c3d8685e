package com.callevik.attendee.legacy.bridge.nightlife.ui.card

/**
 * Contains all events that react native will dispatch or react to.
 */
internal object ReactCardViewEvents {
    /**
     * The react native native prop name when receiving when the share event is clicked
     */
    const val ON_SHARE_CLICK_REACT_NAME = "onShare"
    /**
     * The native event name to dispatch when the share action is clicked
     */
    const val ON_SHARE_CLICK_NATIVE_NAME = "onShareClicked"

    /**
     * The react native native prop name when receiving when the bookmark event is clicked
     */
    const val ON_BOOKMARK_CLICK_REACT_NAME = "onBookmark"
    /**
     * The native event name to dispatch when the bookmark action is clicked
     */
    const val ON_BOOKMARK_CLICK_NATIVE_NAME = "onBookmarkClicked"
    /**
     * The field name in the parameters to provide with the on bookmark click parameters for the venue/event's id
     */
    const val ON_BOOKMARK_CLICK_PARAM_NAME_ID = "id"
    /**
     * The field name in the parameters to provide with the on bookmark click parameters for the venue/event's name
     */
    const val ON_BOOKMARK_CLICK_PARAM_NAME_NAME = "name"
    /**
     * The field name in the parameters to provide with the on bookmark click parameters for whether or not the venue/event
     * has been bookmarked.
     */
    const val ON_BOOKMARK_CLICK_PARAM_NAME_BOOKMARKED = "isBookmarked"
}
