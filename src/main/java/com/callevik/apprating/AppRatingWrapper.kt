/*
 * Requests Play in-app review info and launches the review flow if the request succeeds.
 */
package com.callevik.apprating

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

fun Activity.showAppRating(
    onRequestAppRating: () -> Unit,
    onAppRatingError: (exception: Exception) -> Unit,
) {
    val manager = ReviewManagerFactory.create(this)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { result ->
        if (result.isSuccessful) {
            val flow = manager.launchReviewFlow(this, result.result)
            // This runs whenever the launched flow finishes, even if it failed.
            flow.addOnCompleteListener {
                onRequestAppRating()
            }
        } else {
            // A failed request without an exception still calls the error callback.
            onAppRatingError(result.exception ?: Exception("Unknown"))
        }
    }
}
