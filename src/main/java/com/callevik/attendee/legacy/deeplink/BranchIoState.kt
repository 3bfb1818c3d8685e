/*
 * Event-bus payload saying whether a Branch session finished and came from a Branch link.
 */
package com.callevik.attendee.legacy.deeplink

data class BranchIoState(
    val branchFinished: Boolean = false,
    val isBranchLink: Boolean = false,
    val objectToSave: ObjectToSave? = null,
)
