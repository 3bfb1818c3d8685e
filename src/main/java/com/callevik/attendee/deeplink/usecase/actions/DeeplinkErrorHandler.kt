/*
 * Chooses the fallback action when a deeplink cannot be served. A Branch link wins over every
 * other input and goes to the feed. A non-null uri with forceExternalBrowser opens the link in a
 * Chrome custom tab and returns an empty navigation. Everything else shows the error screen with a
 * simple search built from locally stored search settings.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.content.Context
import android.net.Uri
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenErrorFragmentWithSimpleSearch
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenFeedFragment
import com.callevik.common.analytics.GALabel
import com.callevik.common.logs.ELog
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class DeeplinkErrorHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val legacyOpenErrorFragmentWithSimpleSearch: LegacyOpenErrorFragmentWithSimpleSearch,
    private val legacyOpenFeedFragment: LegacyOpenFeedFragment
) {
    operator fun invoke(
        isBranchIOLink: Boolean,
        uri: Uri?,
        forceExternalBrowser: Boolean
    ): DeepLinkAction {
        return when {
            isBranchIOLink -> {
                // The new Exception() only supplies a stack trace for the log entry; nothing is
                // thrown.
                ELog.e("BranchIO deeplink not handled by the app: $uri", Exception())
                legacyOpenFeedFragment(
                    deeplinkTracking = GALabel.DEEPLINK_BRANCH.value
                )
            }

            uri != null && forceExternalBrowser -> {
                ELog.e("Callevik deeplink not handle by the app: $uri", Exception())
                // Opening the tab is a side effect here, so the returned action itself navigates
                // nowhere.
                context.openUrlInChromeCustomTab(uri.toString(), false)
                DeepLinkAction.ScreenBuilderNavigation(emptyList())
            }

            else -> {
                val searchParameters = SearchParameters.fromLocalSettings(context)
                // With a null uri the error message is an empty string.
                legacyOpenErrorFragmentWithSimpleSearch(
                    errorMessage = uri?.toString().orEmpty(),
                    searchParameters = searchParameters
                )
            }
        }
    }
}
