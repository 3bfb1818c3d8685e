/*
 * Declares one argument-less operation with no return value, visible only inside this module.
 */
package com.callevik.attendee.rebranding.featureflag.domain

internal interface UserStochastic {
    fun getUserStochastic()
}
