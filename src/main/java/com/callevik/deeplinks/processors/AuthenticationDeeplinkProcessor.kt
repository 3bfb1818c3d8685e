/*
 * Turns login deeplinks into navigation to the split login screen or into a translated error
 * message. Only links with exactly two path segments are considered. The second segment picks the
 * magic-link flow or the passwordless flow, and any other path is returned unhandled for other
 * processors. Both flows read their parameters from the deeplink extras and report analytics
 * through the supplied callbacks.
 */
package com.callevik.deeplinks.processors

import com.callevik.auth.Authentication
import com.callevik.deeplinks.Deeplink
import com.callevik.deeplinks.DeeplinkAction
import com.callevik.platform.logger.Logger
import com.callevik.shared.R
import com.callevik.shared.login.InnerSplitLoginFragment.SplitLoginFragment
import com.callevik.shared.login.analytics.LoginAnalyticsAction

private const val TAG = "AuthenticationDeeplinkProcessor"

class AuthenticationDeeplinkProcessor(
    private val logger: Logger,
    private val authentication: Authentication,
    private val isMagicLinkEnabled: () -> Boolean,
    private val resolveTranslation: (Int) -> String,
    private val logMagicLinkStatus: (String?, LoginAnalyticsAction) -> Unit,
    private val logPasswordlessLoginStatus: (String) -> Unit,
) : DeeplinkProcessor {
    override fun transform(deeplink: Deeplink): DeeplinkAction {
        // Exactly two segments are required, so segments [a, "passwordless"] match while [a,
        // "passwordless", b] or a single segment fall through to Unhandled.
        return if (deeplink.segments.size == 2) {
            val twoLevelDeepPath = deeplink.segments[1]
            when {
                twoLevelDeepPath == LINK_SOCIAL_ACCOUNT_PATH -> handleMagicLinkLogin(deeplink)
                twoLevelDeepPath == PASSWORDLESS_PATH -> handlePasswordlessLogin(deeplink)
                else -> deeplink.toUnhandled()
            }
        } else {
            deeplink.toUnhandled()
        }
    }

    /**
     * When the flag is off, the link is answered with an invalid-page error instead of Unhandled,
     * so no later processor in a chain gets to handle it.
     */
    private fun handleMagicLinkLogin(deeplink: Deeplink): DeeplinkAction =
        if (isMagicLinkEnabled.invoke()) {
            val link = deeplink.extras[MAGIC_LINK_KEY]
            val magicLinkExternalProvider: String? =
                deeplink.extras[MAGIC_LINK_EXTERNAL_PROVIDER_KEY]
            // The link value and the provider must both be non-empty. If either is missing or
            // empty, the failure is logged together with the provider, which may be null, and a
            // login-failure error is shown.
            if (!link.isNullOrEmpty() && !magicLinkExternalProvider.isNullOrEmpty()) {
                logMagicLinkStatus.invoke(
                    magicLinkExternalProvider,
                    LoginAnalyticsAction.MAGIC_LINK_OPENED
                )
                DeeplinkAction.Navigate(
                    stack = listOf(
                        SplitLoginFragment.screenBuilder(
                            false,
                            emptyList(),
                            null,
                            link,
                            magicLinkExternalProvider,
                            true
                        )
                    ),
                    original = deeplink.original
                )
            } else {
                logger.e(TAG, "Magic link - Bad url: ${deeplink.original}", Exception())
                logMagicLinkStatus.invoke(
                    magicLinkExternalProvider,
                    LoginAnalyticsAction.MAGIC_LINK_LOGIN_FAILED
                )
                DeeplinkAction.ShowError(resolveTranslation(R.string.magic_link_and_login_failure))
            }
        } else {
            DeeplinkAction.ShowError(resolveTranslation(R.string.invalid_page))
        }

    /**
     * The result comes from whichever of the two lambdas authentication.onLogged runs. The second
     * lambda yields the already-logged-in error.
     */
    private fun handlePasswordlessLogin(deeplink: Deeplink): DeeplinkAction =
        authentication.onLogged(
            {
                val magicUrl = deeplink.extras[MAGIC_LINK_KEY]
                // toBoolean on a nullable string is true only for "true", ignoring case, so an
                // absent or malformed extra counts as false.
                val termsOfUse = deeplink.extras[WWW_MUST_ACCEPT_TO_KEY].toBoolean()
                val isHardAccount = deeplink.extras[WWW_IS_HARD_ACCOUNT_KEY].toBoolean()
                if (magicUrl.isNullOrEmpty()) {
                    logger.e(
                        TAG,
                        "Bad passwordless link. url : ${deeplink.original}",
                        Throwable()
                    )
                    DeeplinkAction.ShowError(resolveTranslation(R.string.magic_link_and_login_failure))
                } else {
                    // Analytics is sent only for a usable link. For example, is_hard_account=true
                    // logs "hardAccount", and a missing value logs "softAccount".
                    logPasswordlessLoginStatus.invoke(getAccountClass(isHardAccount))
                    DeeplinkAction.Navigate(
                        stack = listOf(
                            SplitLoginFragment.screenBuilder(
                                true,
                                emptyList(),
                                null,
                                magicUrl,
                                termsOfUse,
                                isHardAccount
                            )
                        ),
                        original = deeplink.original
                    )
                }
            },
            {
                DeeplinkAction.ShowError(
                    resolveTranslation(R.string.passwordless_user_alredy_logged_in_error)
                )
            }
        )

    private fun getAccountClass(isHardAccount: Boolean) =
        if (isHardAccount) PASSWORDLESS_HARD_ACCOUNT
        else PASSWORDLESS_SOFT_ACCOUNT

    /**
     * MAGIC_LINK_KEY ("h") is read by both flows and carries the link that is handed to the login
     * screen.
     */
    companion object {

        private const val LINK_SOCIAL_ACCOUNT_PATH = "link-social-account"

        private const val WWW_MUST_ACCEPT_TO_KEY = "must_accept_tos"

        private const val WWW_IS_HARD_ACCOUNT_KEY = "is_hard_account"

        private const val PASSWORDLESS_PATH = "passwordless"

        private const val PASSWORDLESS_HARD_ACCOUNT = "hardAccount"

        private const val PASSWORDLESS_SOFT_ACCOUNT = "softAccount"

        private const val MAGIC_LINK_KEY = "h"

        private const val MAGIC_LINK_EXTERNAL_PROVIDER_KEY = "external_provider"
    }
}
