/*
 * Declares one check that takes a deactivate flag and returns a Boolean.
 */
package com.callevik.shared.push.di

interface IsValidPushTokenRegistration {
    fun invoke(deactivate: Boolean): Boolean
}
