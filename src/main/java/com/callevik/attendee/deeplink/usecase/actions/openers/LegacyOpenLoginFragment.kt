/*
 * Builds a deep-link action that opens the split login screen as required, carrying the incoming
 * Uri, and logs a VIEW_REVIEW_PAGE event.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import android.net.Uri
import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.login.InnerSplitLoginFragment
import javax.inject.Inject

internal class LegacyOpenLoginFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(uriData: Uri): DeepLinkAction {
        // isRequired is true, and uriData is passed through unchanged as url, with URL_MANAGER as
        // the category.
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                    isRequired = true,
                    url = uriData,
                    category = GACategory.URL_MANAGER
                )
            )
        )
        // The label is the fixed string loggedOut, not a caller-supplied value.
        analytics.log(GAAction.VIEW_REVIEW_PAGE, "loggedOut")
        return navigation
    }
}
