package com.callevik.attendee.foundation.deeplink.action.profile.closeAccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.auth.Authentication
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.legacy.network.utilities.transport.LocalizedHostProvider
import com.callevik.legacy.network.utilities.transport.addMobileAndroidPlatformParam
import com.callevik.shared.databinding.WebviewFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.IAuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
class CloseAccountWebViewFragment : Hilt_CloseAccountWebViewFragment<WebviewFragmentBinding>() {

    /**
     * Counts every load, the first included, and is never reset, so it caps loads over the
     * fragment's lifetime.
     */
    private var requestsCount: Int = 0
    /**
     * Once set, leaving the screen clears the back stack.
     */
    private var accountClosed: Boolean = false

    @Inject
    lateinit var authUtils: IAuthUtils

    @Inject
    lateinit var authentication: Authentication

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebviewFragmentBinding {
        return WebviewFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            toolbar.setNavigationOnClickListener { onBackPressed() }
            setActionBarTitle(R.string.close_account)

            with(webview.settings) {
                // The close account page needs JavaScript and DOM storage to work.
                javaScriptEnabled = true
                domStorageEnabled = true
                context?.let {
                    // The user agent is replaced entirely by the app version string.
                    userAgentString = it.applicationContext.getPhoneInfo().appVersion
                }
            }
            webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            webview.webViewClient =
                CloseAccountWebViewClient(
                    stateLayout = stateLayout,
                    onAccountClosed = {
                        accountClosed = true
                    },
                    retryLoadIfPossible = {
                        if (requestsCount < MAX_REQUEST_RETRIES) {
                            loadUrl()
                        }
                    }
                )
        }
    }

    /**
     * Reloads on every start, so coming back to the screen also uses up the load count.
     */
    override fun onStart() {
        super.onStart()
        loadUrl()
    }

    override fun onBackPressed() {
        if (accountClosed) {
            // Once the account is closed, the stack is cleared so no screen that needs the old
            // account is left behind.
            ScreenBuilder.clearStack(context)
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Loads the close account url, with authorization headers when logged in.
     */
    private fun loadUrl() {
        // Signed-out users get the page with no headers; signed-in users send their token as a
        // bearer header.
        val headers = authentication.onLogged(
            onNotLogged = {
                emptyMap<String, String>()
            },
            onLogged = { token: String ->
                mutableMapOf("Authorization" to "Bearer $token")
            }
        )
        // If the view is gone, nothing loads and the count stays the same.
        binding?.webview?.run {
            // History and cache are cleared so a reload fetches the page fresh.
            clearHistory()
            clearCache(true)
            loadUrl(
                LocalizedHostProvider.getCloseAccountUrl().addMobileAndroidPlatformParam(),
                headers
            )
            requestsCount++
        }
    }

    companion object {
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(CloseAccountWebViewFragment::class.java)
        }
    }
}
