package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Stable
import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.deeplinkrebrand.ResetPasswordDeepLinkFragmentRebrand
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.ScreenBuilder

/**
 * Deeplink Action for ResetPassword
 */
@Stable
class OpenResetPassword @Inject constructor(private val errorHandler: DeeplinkErrorHandler) {
    /**
     * Without URI parameters there is no reset hash, so the error handler runs instead.
     */
    operator fun invoke(uriParams: Bundle?): DeepLinkAction {
        return if (uriParams == null) {
            errorHandler(isBranchIOLink = false, uri = null, forceExternalBrowser = false)
        } else {
            DeepLinkAction.ScreenBuilderNavigation(screens = createScreenBuilders(uriParams))
        }
    }

    @VisibleForTesting
    internal fun createScreenBuilders(uriParams: Bundle): List<ScreenBuilder?> {
        // True marks this split login as opened from a deep link, unlike the plain login action,
        // which passes false.
        val deepLinkOpeningSplitLogin = true
        val splitLoginFragment =
            InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                deepLinkOpeningSplitLogin = deepLinkOpeningSplitLogin,
                email = null,
                loginReason = null
            )
        val hash = uriParams.getString("h")
        val provider = uriParams.getString("external_provider")
        val mustLinkStr = uriParams.getString("must_link_account")
        // toBoolean is true only for "true" ignoring case; any other present value gives false,
        // and an absent key stays null.
        val mustLink = mustLinkStr?.toBoolean()
        val mustAcceptTosStr= uriParams.getString("must_accept_tos")
        val mustAcceptTos = mustAcceptTosStr?.toBoolean()
        val resetPasswordWithReconsent =
            ResetPasswordDeepLinkFragmentRebrand.screenBuilder(
                hash,
                provider,
                mustLink,
                mustAcceptTos
            )
        // Order matters: login sits below reset password, so leaving the reset screen returns to
        // login.
        return listOf(
            splitLoginFragment,
            resetPasswordWithReconsent
        )
    }
}
