package com.callevik.attendee.foundation.deeplink.action.signin

import javax.inject.Inject

import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.activities.DeepLinkAction

class OpenSigninWithPendingBookmark @Inject constructor() {
    operator fun invoke(pendingBookmark: BookmarkModel): DeepLinkAction {
        return DeepLinkAction.CustomNavigation {
            (it as? InnerMainActivity.MainActivity)?.let {
                // The bookmark is replayed under the login analytics category once the user is
                // signed in.
                InnerMainActivity.onBookmarkTapped(it, pendingBookmark, AnalyticsCategory.LOGIN, true)
            }
        }
    }
}
