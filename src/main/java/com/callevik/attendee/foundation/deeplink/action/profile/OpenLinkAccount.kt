package com.callevik.attendee.foundation.deeplink.action.profile

import javax.inject.Inject

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.annotation.VisibleForTesting
import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.legacy.linkAccounts.rebrand.LinkAccountFragmentRebrand
import com.callevik.legacy.models.common.UserProfile
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.ScreenBuilder

class OpenLinkAccount @Inject constructor(
    @ApplicationContext private val context: Context,
    private val errorHandler: DeeplinkErrorHandler
) {
    operator fun invoke(isBranchIOLink: Boolean): DeepLinkAction {
        // The profile is read once, when the action is built, not when navigation runs.
        val profile = UserProfileSync.currentProfile(context)
        // Without a signed-in profile the link cannot be served, so the error handler chooses the
        // fallback action.
        if (profile == null) {
            return errorHandler(
                isBranchIOLink = isBranchIOLink,
                uri = null,
                forceExternalBrowser = false
            )
        }
        // The profile captured here is the one passed to the screen, even if it changes before
        // navigation.
        return DeepLinkAction.CustomNavigation { context ->
            createScreenBuilder(profile).open(context)
        }
    }

    @VisibleForTesting
    internal fun createScreenBuilder(profile: UserProfile): ScreenBuilder {
        return LinkAccountFragmentRebrand.screenBuilder(
            userProfile = profile
        )
    }
}
