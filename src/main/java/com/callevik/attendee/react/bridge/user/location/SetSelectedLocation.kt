/*
 * Declares a suspending operation that takes a location's id and name.
 */
package com.callevik.attendee.react.bridge.user.location

interface SetSelectedLocation {
    suspend operator fun invoke(id: String, name: String)

}
