package com.callevik.attendee.rebranding.apprating

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

fun Activity.showAppRating(
    onRequestAppRating: () -> Unit,
    onAppRatingError: (Exception) -> Unit
) {
    val manager = ReviewManagerFactory.create(this)
    val requestReviewFlow = manager.requestReviewFlow()
    requestReviewFlow.addOnCompleteListener { request ->
        if (request.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = request.result
            val flow = manager.launchReviewFlow(this, reviewInfo)
            flow.addOnCompleteListener {
                // The flow has finished; continue regardless of the result.
                onRequestAppRating()
            }
        } else {
            // The request failed; report the error.
            onAppRatingError(request.exception ?: Exception("Unknown"))
        }
    }
}
