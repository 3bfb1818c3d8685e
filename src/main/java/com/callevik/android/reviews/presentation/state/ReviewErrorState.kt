/*
 * Shows the review flow's full-screen error. It maps each ReviewErrors value to its localized
 * message and shows that message with a close button that calls onDismiss. It keeps no state of
 * its own.
 */
package com.callevik.android.reviews.presentation.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.reviews.R
import com.callevik.android.reviews.presentation.contract.ReviewErrors
import com.callevik.android.ui.error.FullScreenErrorStateWithButton

@Composable
internal fun ReviewErrorState(error: ReviewErrors, onDismiss: () -> Unit) {
    // This when is an expression with no else branch, so it must cover every ReviewErrors value. A
    // new value will not compile until it gets a message here. INVALID_ARGUMENT reuses the generic
    // send-review message.
    val description = when (error) {
        ReviewErrors.WRONG_ACCOUNT -> stringResource(R.string.rating_and_review_wrong_account_error)
        ReviewErrors.REVIEW_EXPIRED -> stringResource(R.string.rating_and_review_link_expired_error)
        ReviewErrors.REVIEW_ALREADY_PROVIDED ->
            stringResource(R.string.rating_and_review_review_already_provided_error)
        ReviewErrors.INVALID_ARGUMENT -> stringResource(R.string.rating_and_review_send_review_error)
        ReviewErrors.INVALID_DESCRIPTION ->
            stringResource(R.string.rating_and_review_description_too_long)
        ReviewErrors.MAINTENANCE -> stringResource(R.string.rating_and_review_maintenance_message)
        ReviewErrors.DEFAULT -> stringResource(R.string.rating_and_review_default_error)
    }
    // The button label is always the shared close string, whatever the error.
    FullScreenErrorStateWithButton(
        errorMessage = description,
        ctaText = stringResource(id = R.string.rating_and_review_close_action),
        onClick = onDismiss
    )
}
