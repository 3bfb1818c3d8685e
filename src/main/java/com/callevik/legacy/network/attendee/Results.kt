package com.callevik.legacy.network.attendee

/**
 * Has no members; only its type argument is used as a placeholder.
 */
class Results<T>
