package com.callevik.attendee.common.extensions

/**
 * Helper enum class for [AppBarLayout] and subsequent functions to compute whether the view is
 * collapsed or not respectively.
 */
enum class CollapseStatus {
	/**
	 * OPEN and COLLAPSE are the only two statuses stored per bar.
	 */
	OPEN,
	COLLAPSE
}
