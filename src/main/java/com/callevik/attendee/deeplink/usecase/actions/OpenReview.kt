/*
 * Picks the deep-link action for a review link by checking the ratings-and-reviews flag first,
 * then login state, and returns an action without opening anything itself.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.net.Uri
import android.os.Bundle
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenLoginFragment
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenNothing
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenReviewActivity
import com.callevik.attendee.deeplink.usecase.actions.usecase.IsUserLoggedIn
import com.callevik.attendee.deeplink.usecase.featureflags.IsRatingsAndReviewsEnabled
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class OpenReview @Inject constructor(
    private val legacyOpenNothing: LegacyOpenNothing,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val legacyOpenLoginFragment: LegacyOpenLoginFragment,
    private val legacyOpenReviewActivity: LegacyOpenReviewActivity,
    private val isRatingsAndReviewsEnabled: IsRatingsAndReviewsEnabled,
) {
    operator fun invoke(uriData: Uri, uriParams: Bundle?): DeepLinkAction = when {
        // The flag check comes before login, so while ratings are off even a logged-out user gets
        // the do-nothing action rather than the login screen.
        !isRatingsAndReviewsEnabled() -> legacyOpenNothing()
        // A logged-out user gets the login screen with the original URI, while a logged-in user
        // gets the review screen with the query bundle.
        !isUserLoggedIn() -> legacyOpenLoginFragment(uriData)
        else -> legacyOpenReviewActivity(uriParams)
    }
}
