/*
 * Event-bus payload reporting Branch completion, link status and saved object.
 */
package com.callevik.attendee.deeplink

data class BranchIoState(
    val branchFinished: Boolean = false,
    val isBranchLink: Boolean = false,
    val objectToSave: ObjectToSave? = null
)
