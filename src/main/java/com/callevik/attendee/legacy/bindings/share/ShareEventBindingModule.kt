package com.callevik.attendee.legacy.bindings.share

/**
 * Declares no members, so it contributes no bindings.
 */
class ShareEventBindingModule
