/*
 * Declares one up-navigation hook returning whether the navigate-up step succeeded.
 */
package com.callevik.attendee.foundation.navigation

interface AppBarNavigation {
    fun onNavControllerSupportNavigateUp(): Boolean
}
