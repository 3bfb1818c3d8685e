/*
 * Click handler object that forwards each invocation to the onSubmitReviewTags callback.
 */
package com.callevik.android.reviews.presentation.state

internal class SubmitReviewTagsClick(
    private val onSubmitReviewTags: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSubmitReviewTags()
    }
}
