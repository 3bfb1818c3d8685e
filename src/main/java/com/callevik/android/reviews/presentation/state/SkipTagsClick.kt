/*
 * Click handler object that forwards each invocation to the onSkipTags callback.
 */
package com.callevik.android.reviews.presentation.state

internal class SkipTagsClick(
    private val onSkipTags: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSkipTags()
    }
}
