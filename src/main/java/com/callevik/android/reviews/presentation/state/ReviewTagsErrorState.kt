/*
 * Shows a full-screen error when review tags fail to load or fail to send. It picks the message
 * from the TagErrors value and offers a close button that calls onDismiss.
 */
package com.callevik.android.reviews.presentation.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.reviews.R
import com.callevik.android.reviews.presentation.contract.TagErrors
import com.callevik.android.ui.error.FullScreenErrorStateWithButton

@Composable
internal fun ReviewTagsErrorState(error: TagErrors, onDismiss: () -> Unit) {
    // This when has no else branch, so each new TagErrors value must be given a message here
    // before the code compiles.
    val description = when (error) {
        TagErrors.GET_REQUEST_ERROR -> stringResource(R.string.rating_and_review_get_tags_error)
        TagErrors.POST_REQUEST_ERROR -> stringResource(R.string.rating_and_review_send_tags_error)
    }
    FullScreenErrorStateWithButton(
        errorMessage = description,
        ctaText = stringResource(id = R.string.rating_and_review_close_action),
        onClick = onDismiss
    )
}
