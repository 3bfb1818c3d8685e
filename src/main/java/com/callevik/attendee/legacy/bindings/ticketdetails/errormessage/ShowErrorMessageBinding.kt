/*
 * Shows the ticket-details error on a fragment by running a replaceable function; by default it
 * shows a failure snackbar with the ticket details error string on the fragment's wrapper
 * activity.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.errormessage

import com.callevik.android.features.tickets.detail.ui.domain.ShowErrorMessage
import com.callevik.attendee.R
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.ui.SnackbarTools

class ShowErrorMessageBinding constructor(
    private val showSnackbar: (CommonFragment<*>) -> Unit = DEFAULT_ERROR_SNACKBAR
) : ShowErrorMessage {

    override operator fun invoke(fragment: CommonFragment<*>) {
        showSnackbar(fragment)
    }

    companion object {
        /**
         * Runs on every invoke, creating and showing a new snackbar each time.
         */
        private val DEFAULT_ERROR_SNACKBAR: (CommonFragment<*>) -> Unit = {
            SnackbarTools.newInstance(
                it.simpleWrapperActivity,
                it.getString(R.string.ticket_details_error),
                SnackbarTools.Type.FAILED
            ).show()
        }
    }
}
