package com.callevik.attendee.legacy.common.holders

/**
 *
 * Marker interface for rows that represent a "state", such as an error.
 *
 */
interface StateRow
