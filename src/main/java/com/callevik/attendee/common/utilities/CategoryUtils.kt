package com.callevik.attendee.common.utilities

/**
 * Common start of every Category.categoryId, e.g. "CallevikCategory/103".
 */
private const val PREFIX = "CallevikCategory/"
