/*
 * Decides how a review deep link is handled. If the ratings-and-reviews flag is off, it returns an
 * empty navigation; a logged-out user is sent to login with the link kept, and a logged-in user
 * gets the review activity. Each branch hands off to an injected opener that both builds the
 * DeepLinkAction and logs analytics.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import android.net.Uri
import android.os.Bundle
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenLoginFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenNothing
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenReviewActivity
import com.callevik.attendee.legacy.deeplink.usecase.featureflags.IsRatingsAndReviewsEnabled
import com.callevik.auth.Authentication
import com.callevik.shared.activities.DeepLinkAction

class OpenReview @Inject constructor(
    private val legacyOpenNothing: LegacyOpenNothing,
    private val authentication: Authentication,
    private val legacyOpenLoginFragment: LegacyOpenLoginFragment,
    private val legacyOpenReviewActivity: LegacyOpenReviewActivity,
    private val isRatingsAndReviewsEnabled: IsRatingsAndReviewsEnabled
) {
    /**
     * The branches are checked in order, so a disabled flag wins even for a logged-out user. Only
     * uriData reaches the login path and only uriParams reaches the review path.
     */
    operator fun invoke(uriData: Uri, uriParams: Bundle?): DeepLinkAction =
        when {
            invalidReview() -> openNothing()
            loggedOut() -> loggedOut(uriData)
            else -> loggedIn(uriParams)
        }

    private fun loggedIn(uriParams: Bundle?): DeepLinkAction =
        legacyOpenReviewActivity(uriParams)

    private fun loggedOut(uriData: Uri) =
        legacyOpenLoginFragment(uriData)

    private fun openNothing(): DeepLinkAction =
        legacyOpenNothing()

    private fun loggedOut() = authentication.notLogged

    private fun invalidReview(): Boolean = !isRatingsAndReviewsEnabled()
}
