/*
 * Declares an action that shows an error message against a given CommonFragment.
 */
package com.callevik.attendee.legacy.ticket.compose.domain

import com.callevik.shared.fragments.CommonFragment

interface ShowErrorMessage {

    operator fun invoke(fragment: CommonFragment<*>)
}
